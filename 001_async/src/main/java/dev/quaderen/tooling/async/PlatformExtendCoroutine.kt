/*
 * Declares platform-chosen main, IO, default and virtual dispatchers; virtualIO prefers the
 * virtual dispatcher and uses the IO one whenever the platform returns null.
 */
package dev.quaderen.tooling.async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

expect val Dispatchers.targetMain: MainCoroutineDispatcher

expect val Dispatchers.targetIO: CoroutineDispatcher

expect val Dispatchers.targetDefault: CoroutineDispatcher

expect val Dispatchers.virtual: CoroutineDispatcher?

val Dispatchers.virtualIO: CoroutineDispatcher
    get() = virtual ?: targetIO
