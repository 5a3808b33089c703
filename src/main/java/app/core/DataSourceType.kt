/*
 * Makes DataSourceType a second name for TechnicalDataType, so both refer to one type.
 */
package app.core

typealias DataSourceType = TechnicalDataType
