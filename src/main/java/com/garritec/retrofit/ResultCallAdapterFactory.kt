/*
 * Adapts Retrofit calls typed Call<Result<T>>: the factory recognises that type, ResultCallAdapter
 * has Retrofit convert the body as T, and ResultCall runs the underlying Call<T> and reports every
 * outcome, failures included, as a successful Response carrying a Result, so the suspending caller
 * resumes with a value instead of an exception.
 */
package com.garritec.retrofit

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter for the RetrofitService functions that return kotlin.Result: a 2xx reply becomes
 * Result.success(body), any other status Result.failure(HttpException), and an I/O or conversion
 * error Result.failure of that throwable. Callers read failures from the Result (foldResult)
 * instead of catching them.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory, so only Call types with a
        // type argument are examined further.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        // For Call<Result<List<Event>>> the inner argument List<Event> becomes the body type that
        // the converter parses.
        return ResultCallAdapter<Any?>(getParameterUpperBound(0, callType))
    }
}

private class ResultCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<Result<T>>> {

    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call)
}

private class ResultCall<T>(private val delegate: Call<T>) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Error statuses also arrive here and become a failure Result inside a successful
                // Response.
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // I/O and conversion errors go through onResponse too; callback.onFailure is never
                // called.
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })
    }

    override fun execute(): Response<Result<T>> =
        try {
            Response.success(toResult(delegate.execute()))
        } catch (e: Exception) {
            Response.success(Result.failure(e))
        }

    /**
     * A 2xx reply without a body yields Result.success(null) whatever T is, since this cast is
     * unchecked and does not fail here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<T>): Result<T> =
        if (response.isSuccessful) Result.success(response.body() as T) else Result.failure(HttpException(response))

    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
