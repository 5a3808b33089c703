package core

/** The Nielsen session's metadata: a JSON record whose put takes the value first and the key second. */
typealias NielsenMetadata = app.core.MetadataRecord
