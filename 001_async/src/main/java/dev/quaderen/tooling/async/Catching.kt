package dev.quaderen.tooling.async

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Like runCatching, but rethrows cancellation; a TimeoutCancellationException is a failure when
 * catchTimeout is true.
 */
suspend fun <T> suspendCatching(catchTimeout: Boolean, block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: Throwable) {
    if (e is CancellationException && !(catchTimeout && e is TimeoutCancellationException)) throw e
    Result.failure(e)
}

inline fun <T> scopeCatching(block: () -> T): Result<T> = runCatching(block)
