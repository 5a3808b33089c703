package app.core

/** An entry of the profile lists (who is watching, profile detail): a profile, known by its id. */
typealias ProfileItem = Identifiable

/** The profile list's entries under the name the who-is-watching screen reads them by. */
typealias ProfileEntry = ProfileItem
