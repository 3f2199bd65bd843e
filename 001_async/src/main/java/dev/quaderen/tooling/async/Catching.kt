/*
 * Wraps a suspending block's outcome in a Result, rethrowing cancellation unless catchTimeout is
 * set and the cause is a timeout.
 */
package dev.quaderen.tooling.async

import kotlinx.coroutines.*

suspend fun <T> suspendCatching(catchTimeout: Boolean, block: suspend () -> T) = try {
    Result.success(block())
} catch (e: Throwable) {
    if (e is CancellationException && !(catchTimeout && e is TimeoutCancellationException)) throw e
    Result.failure(e)
}

inline fun <T> scopeCatching(block: () -> T) = runCatching(block)
