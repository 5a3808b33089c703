package app.core

/** An action on a general list's item other than opening it, handed to the list's onAction. */
interface GeneralListEvent
