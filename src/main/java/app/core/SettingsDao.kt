package app.core

/** DAO the database hands out as its settingsDao; callers use no member of it yet. */
interface SettingsDao
