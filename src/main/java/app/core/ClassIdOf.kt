package app.core

/**
 * The ClassId of a Java class: its package and its simple name (for a nested class, the names of its
 * outer classes joined by dots, as kotlin-reflect names them).
 */
fun classIdOf(javaClass: Class<*>): ClassId {
    var outer = javaClass
    var name = javaClass.simpleName
    while (outer.enclosingClass != null && !outer.isAnonymousClass) {
        outer = outer.enclosingClass
        name = outer.simpleName + "." + name
    }
    return ClassId(ClassName(javaClass.`package`?.name ?: ""), ItemTitle.identifier(name))
}
