package app.core

import java.io.File

// Supplies the file from fileProvider, failing unless its extension is preferences_pb.
class PreferencesFileProvider(
    val fileProvider: () -> File
) : () -> File {
    override fun invoke(): File {
        // fileProvider runs on every invoke, so each returned file is checked again.
        val preferenceFile = fileProvider()
        // check throws IllegalStateException, so a wrong file is never returned.
        check(preferenceFile.extension == "preferences_pb") {
            "File extension for file: $preferenceFile does not match required extension for " +
                "Preferences file: preferences_pb"
        }
        return preferenceFile
    }
}
