/*
 * Holds JSR-305 report levels, a global one and an optional migration one, with value equality
 * over both levels and the user-defined map.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Always empty here, so in equals and hashCode it only adds a constant part.
     */
    val userDefinedLevels: Map<FqName, ReportLevel> = emptyMap()

    init {
        lazy(Jsr305SettingsInitializer(this))
    }

    /**
     * True only when both levels are IGNORE; a null migration level makes it false.
     */
    val allIgnore: Boolean =
        globalLevel == ReportLevel.IGNORE
                && migrationLevel == ReportLevel.IGNORE

    override fun toString() = "Jsr305Settings(globalLevel=$globalLevel, " +
            "migrationLevel=$migrationLevel, " +
            "userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false

        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        if (userDefinedLevels != other.userDefinedLevels) return false

        return true
    }

    /**
     * Combines the three parts with factor 31; a null migration level contributes 0.
     */
    override fun hashCode() = (globalLevel.hashCode() * 31 +
            (migrationLevel?.hashCode() ?: 0)) * 31 +
            userDefinedLevels.hashCode()
}
