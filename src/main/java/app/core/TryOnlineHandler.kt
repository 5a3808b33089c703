/*
 * Turns the wrapped Retrofit response into an ApiResponse. A successful response becomes a success
 * carrying the body. Otherwise the error body is parsed with Moshi adapters against four shapes in
 * a fixed order, and the first shape whose key field is set supplies the error code. ErrorFactory
 * receives that code together with the HTTP status code.
 */
package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.api.response.AppParamsCustomError
import cz.obvano.network.api.response.AppParamsCustomErrorJsonAdapter
import cz.obvano.network.api.response.AuthError
import cz.obvano.network.api.response.AuthErrorJsonAdapter
import cz.obvano.network.api.response.BaseResponse
import cz.obvano.network.api.response.BaseResponseJsonAdapter
import cz.obvano.network.api.response.EtneteraCustomError
import cz.obvano.network.api.response.EtneteraCustomErrorJsonAdapter
import retrofit2.Response

class TryOnlineHandler(private val result: Response<*>) {

    fun handle(): ApiResponse<Any> {
        result.apply {
            return if (isSuccessful()) {
                ResultFactory.success(data = body)
            } else {
                // The first three parses read through peek(), so each one starts at the beginning
                // of the body without consuming it; only the final plain parse reads the source
                // itself.
                val errorBody = this.errorBody?.source()
                val webAPIError: AppParamsCustomError? =
                    errorBody?.peek()?.let {
                        AppParamsCustomErrorJsonAdapter(Moshi.Builder().build())
                            .fromJson(SourceJsonReader(it))
                    }

                // A body that parses in this shape but has no errId falls through to the next
                // shape. A body with both errId and errorCode ends here, because errId is checked
                // first.
                if (webAPIError?.errId != null) {
                    return ApiResponse(
                        result = ApiResult.ApiResultError,
                        data = null,
                        error = ApiError.ErrorFactory.create(
                            rawResponse.code,
                            webAPIError.errId,
                            null,
                            null,
                        )
                    )
                }

                val error: EtneteraCustomError? =
                    errorBody?.peek()?.let {
                        EtneteraCustomErrorJsonAdapter(Moshi.Builder().build())
                            .fromJson(SourceJsonReader(it))
                    }

                // Check if error contains error code in the response message
                if (error?.errorCode != null) {
                    // This is the only error branch that logs the response before returning.
                    logResponse(this)
                    return ApiResponse(
                        result = ApiResult.ApiResultError,
                        data = null,
                        error = ApiError.ErrorFactory.create(
                            rawResponse.code,
                            error.errorCode,
                            null,
                            null,
                        ),
                    )
                }

                // Check if error is an auth error service response
                val authError: AuthError? =
                    errorBody?.peek()?.let {
                        AuthErrorJsonAdapter(Moshi.Builder().build())
                            .fromJson(SourceJsonReader(it))
                    }

                // Same rule as the earlier shapes: a null error field moves on to the plain
                // fallback.
                if (authError?.error != null) {
                    return ApiResponse(
                        result = ApiResult.ApiResultError,
                        data = null,
                        error = ApiError.ErrorFactory.create(
                            rawResponse.code,
                            authError.error,
                            null,
                            null,
                        )
                    )
                }

                val errorBodyPlain: BaseResponse? =
                    errorBody?.let {
                        BaseResponseJsonAdapter(Moshi.Builder().build())
                            .fromJson(SourceJsonReader(it))
                    }

                // Also reached when there is no error body at all; then both error and hint are
                // null and only the status code is set.
                ApiResponse(
                    result = ApiResult.ApiResultError,
                    data = null,
                    error = ApiError.ErrorFactory.create(
                        rawResponse.code,
                        errorBodyPlain?.error,
                        errorBodyPlain?.hint,
                        null,
                    )
                )
            }
        }
    }
}
