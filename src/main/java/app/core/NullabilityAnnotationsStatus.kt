/*
 * Holds the nullability reporting level before and after an optional version, with value equality
 * and a readable form. If only one level is given, it applies before and after, and the version
 * defaults to 0.0. DEFAULT uses STRICT on both sides.
 */
package app.core

class NullabilityAnnotationsStatus(
    val reportLevelBefore: ReportingLevel,
    val sinceVersion: SemanticVersion? = SemanticVersion(0, 0),
    val reportLevelAfter: ReportingLevel = reportLevelBefore
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullabilityAnnotationsStatus) return false

        if (reportLevelBefore != other.reportLevelBefore) return false
        if (sinceVersion != other.sinceVersion) return false
        if (reportLevelAfter != other.reportLevelAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reportLevelBefore.hashCode()
        // Uses the version's code rather than its hashCode; a null version adds 0.
        result = 31 * result + (sinceVersion?.code ?: 0)
        result = 31 * result + reportLevelAfter.hashCode()
        return result
    }

    override fun toString(): String {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"
    }

    companion object {
        val DEFAULT = NullabilityAnnotationsStatus(ReportingLevel.STRICT)
    }
}
