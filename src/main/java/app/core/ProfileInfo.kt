package app.core

/** The profile the profile detail shows, by its id (read by ViewClickListener's terms link). */
class ProfileInfo(@JvmField val id: String?)
