package app.core

/**
 * Tells whether the profile asked for a title's notification (notifications.notification.request state).
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class NotificationOwnershipUseCase
