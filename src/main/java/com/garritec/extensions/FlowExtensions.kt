package com.garritec.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

// Routes each emitted Result to onSuccess/onFailure; upstream exceptions go to onCatch, which rethrows by default
fun <T> Flow<Result<T>>.foldResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit,
    onCatch: (Throwable) -> Unit = { throw it }
) =
    onEach {
        // A failure Result is not an exception here, so it reaches onFailure and the flow keeps
        // emitting.
        it.fold(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }.catch {
        // Exceptions thrown by onSuccess or onFailure also land here, since catch sees everything
        // upstream of it.
        onCatch(it)
    }
