/*
 * Exposes the core module's forgotten-password view model in the app package.
 */
package app

typealias ForgottenPasswordViewModel = cz.obvano.core.ui.forgottenPasswordFragment.ForgottenPasswordViewModel
