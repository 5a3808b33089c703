/*
 * Gives ActionGlobalToPersonDetail the second name PersonDetailAction for callers.
 */
package app.core

typealias PersonDetailAction = ActionGlobalToPersonDetail
