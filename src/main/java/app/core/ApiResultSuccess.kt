/*
 * Lets ApiResult.ApiResultSuccess be named directly, without its outer class.
 */
package app.core

typealias ApiResultSuccess = ApiResult.ApiResultSuccess
