package com.example.ad_lib.sdk.bean

/** Result of a server call: the data, or the exception it failed with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val exception: Exception) : ApiResult<Nothing>()
}
