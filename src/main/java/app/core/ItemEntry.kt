package app.core

/**
 * One parsed item: its name, its value and its text, each unescaped.
 */
class ItemEntry(val name: String?, val value: String?, val text: String?)
