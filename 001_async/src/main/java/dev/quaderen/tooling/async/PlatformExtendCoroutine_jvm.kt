/*
 * Maps the platform dispatchers onto the standard Main, IO and Default ones, and builds the
 * virtual dispatcher from a virtual-thread-per-task executor.
 */
package dev.quaderen.tooling.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Computed once on first access: the direct call is tried first, then a reflective lookup; if
 * neither yields an executor, the value is null and virtualIO uses IO.
 */
private val virtualDispatcher: CoroutineDispatcher? by lazy {
    scopeCatching {
        Executors.newVirtualThreadPerTaskExecutor().asCoroutineDispatcher()
    }.getOrNull() ?: scopeCatching {
        // Reflective lookup in case the direct call is not available at runtime
        Executors::class.java.getMethod("newVirtualThreadPerTaskExecutor").invoke(null).let {
            (it as? ExecutorService)?.asCoroutineDispatcher()
        }
    }.getOrNull()
}

actual val Dispatchers.targetMain: MainCoroutineDispatcher
    get() = Main

actual val Dispatchers.targetIO: CoroutineDispatcher
    get() = IO

actual val Dispatchers.targetDefault: CoroutineDispatcher
    get() = Default

actual val Dispatchers.virtual: CoroutineDispatcher?
    get() = virtualDispatcher
