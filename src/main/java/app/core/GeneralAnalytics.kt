package app.core

/** The general analytics state, a Koin singleton the analytics tracker takes. */
class GeneralAnalytics
