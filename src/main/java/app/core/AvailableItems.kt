package app.core

/**
 * The items a list state can still offer besides those it holds (ListState.availableItems). Its users
 * read nothing from it yet.
 */
interface AvailableItems
