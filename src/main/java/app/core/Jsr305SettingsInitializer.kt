package app.core

/**
 * Builds the description of a Jsr305Settings, as its lazy computes it: the global level, then the
 * migration level and each annotation's own level when they are set.
 */
class Jsr305SettingsInitializer(private val settings: Jsr305Settings) : () -> Array<String> {
    override fun invoke(): Array<String> = buildList {
        add(settings.globalLevel.description)
        settings.migrationLevel?.let { add("under-migration:${it.description}") }
        settings.userDefinedLevels.forEach { (name, level) -> add("@$name:${level.description}") }
    }.toTypedArray()
}
