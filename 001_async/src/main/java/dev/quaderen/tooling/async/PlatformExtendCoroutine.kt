package dev.quaderen.tooling.async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Falls back to targetIO when no virtual-thread dispatcher exists.
 */
val Dispatchers.virtualIO: CoroutineDispatcher
    get() = virtual ?: targetIO
