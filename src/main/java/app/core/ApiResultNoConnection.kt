package app.core

// The third outcome under the name some sources give it (see ApiResult).
typealias ApiResultNoConnection = ApiResult.ApiResultUnauthorized
