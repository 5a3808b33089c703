package app.core

/*
 * Names the content detail screens use for classes the build has under other names.
 */

/** The detail's pending dialog (the inappropriate-content notice) is a PrimaryActionDialog. */
typealias ContentJob = PrimaryActionDialog

/** The detail's delete-download confirmation is the two-button dialog. */
typealias ConfirmationDialog = PrimaDualActionDialog

/** The overlay category a confirmation dialog is tracked under. */
typealias DialogType = OverlayInfo

/** The screen the detail reports to analytics. */
typealias TrackingScreen = AppScreen

/** The show detail reads its plurals in the app's locale through this. */
typealias LocaleHelper = LocalizedResources

/** Sets a sheet's peek height (600dp) at its content's first layout: the sort sheet's listener. */
typealias BottomSheetLayoutListener = app.SortByTimeLayoutListener
