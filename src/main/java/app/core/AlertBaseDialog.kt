package app.core

/** The app's alert dialogs' base: BaseDialogFragment (no title bar, sized to the screen, dialogContainer). */
typealias AlertBaseDialog = BaseDialogFragment
