package app.core

/** The members of a class or package, looked up by name: kotlin-reflect's own class. */
typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
