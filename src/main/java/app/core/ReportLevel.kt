package app.core

/** How strictly nullability annotations are reported (ignore, warn, strict): kotlin-reflect's ReportLevel. */
typealias ReportLevel = kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
