/*
 * Identifies a class by a package name and a short name, plus outer and local class names that are
 * declared null and never set, so both stay null. toString turns the package's dots into slashes
 * and appends the short name. equals and hashCode cover all four fields in the same order, so
 * equal ids hash alike.
 */
package app.core

class ClassId(val packageFqName: ClassName, val shortName: ItemTitle) {
    val outerClassName: ClassName? = null
    val localClassName: ClassName? = null
    companion object {
        // Evaluated once when the class is loaded; the result is not kept
        init {
            ClassName.fromName(
                ReservedNames.defaultName
            )
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Example: package a.b with short name C gives "a/b/C"; the outer-name branch is skipped
        // while outerClassName is null.
        builder.append(packageFqName.asString().replace('.', '/'))
        builder.append("/")
        outerClassName?.let {
            builder.append(it)
            builder.append(".")
        }
        builder.append(shortName)
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ClassId) {
            return false
        }

        if (packageFqName != other.packageFqName) {
            return false
        }

        if (outerClassName != other.outerClassName) {
            return false
        }

        if (shortName != other.shortName) {
            return false
        }

        return localClassName == other.localClassName
    }

    override fun hashCode(): Int {
        var result = packageFqName.hashCode()
        result = 31 * result + (outerClassName?.hashCode() ?: 0)
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (localClassName?.hashCode() ?: 0)
        return result
    }
}
