/*
 * Holds an optional label and an app-link flag; toString gives, for example, "Applink(home)" or
 * "Unclassified".
 */
package app.core

class LinkClassification(val label: String?, val isAppLink: Boolean) {
    override fun toString() : String {
        return (if (isAppLink) "Applink" else "Unclassified") + if (label != null) "($label)" else ""
    }
}
