package app.core

/** What happened to an overlay (SHOW, HIDE, INTERACTION), under the name the Prima dialogs report it by. */
typealias DsiTechnicalEnvironment = OverlayEvent
