package app.core

/** The parental-control analytics state, a Koin singleton the analytics tracker takes. */
class ParentalAnalytics
