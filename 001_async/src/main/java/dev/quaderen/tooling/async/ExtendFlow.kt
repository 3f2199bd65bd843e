/*
 * Collects a flow while tolerating failure: if full collection does not succeed, a plain flow
 * falls back to emitting its first element, and a StateFlow falls back to its current value.
 */
package dev.quaderen.tooling.async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

suspend fun <T> Flow<T>.collectSafe(catchTimeout: Boolean, collector: FlowCollector<T>) {
    val success = suspendCatching(catchTimeout) {
        collect(collector)
    }.isSuccess

    if (success) {
        return
    }

    // Collecting failed, fall back to emitting only the first element
    val first = suspendCatching(catchTimeout) {
        firstOrNull()
    }.getOrNull() ?: return

    collector.emit(first)
}

suspend fun <T> Flow<T>.collectSafe(collector: FlowCollector<T>) = collectSafe(false, collector)

suspend fun <T> StateFlow<T>.collectSafe(catchTimeout: Boolean, collector: FlowCollector<T>) {
    val success =  suspendCatching(catchTimeout) {
        collect(collector)
    }.isSuccess

    if (success) {
        return
    }

    // Collecting failed, fall back to emitting the current state
    collector.emit(value)
}

suspend fun <T> StateFlow<T>.collectSafe(collector: FlowCollector<T>) = collectSafe(false, collector)
