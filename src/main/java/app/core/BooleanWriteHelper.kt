/*
 * Gives JsonWriteHelper a second name; both denote one type.
 */
package app.core

typealias BooleanWriteHelper = JsonWriteHelper
