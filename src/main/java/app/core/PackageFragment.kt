package app.core

/**
 * The fragment of a package that one library contributes (kotlin-reflect's lazy Java package fragment):
 * [mapping] holds its binary classes by name.
 */
interface PackageFragment {
    val mapping: Map<String, *>
}
