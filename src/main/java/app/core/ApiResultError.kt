/*
 * Lets ApiResult.ApiResultError be named directly, without its outer class.
 */
package app.core

typealias ApiResultError = ApiResult.ApiResultError
