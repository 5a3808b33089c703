package app.core

/** The PIN dialog's view model (SendPinContinuation's PinViewModel) is the parental control one. */
typealias PinViewModel = ParentalControlViewModel
