package app.core

// The fourth outcome, no result, under the name some sources give it (see ApiResult).
typealias ApiResultCancelled = ApiResult.ApiResultNotFound
