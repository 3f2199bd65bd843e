/*
 * Tests the coroutine helpers: collectSafe on a flow that times out and on a state flow whose
 * collector throws, plus the virtualIO dispatcher.
 */
package dev.quaderen.tooling.async

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.*
import org.junit.Assert.*

class AsyncTest {
    @Test
    fun flowCollectSafe() = runBlocking<Unit> {
        var runs = 0
        val timingOut = flow { emit(++runs); withTimeout(1) { awaitCancellation() } }
        val got = mutableListOf<Int>()
        // Each pass of the flow body emits ++runs, so expecting [1, 2] requires the body to run
        // exactly twice before collection ends.
        timingOut.collectSafe(true) { got += it }
        assertEquals(listOf(1, 2), got)
        assertThrows(TimeoutCancellationException::class.java) { runBlocking { timingOut.collectSafe { } } }
    }

    @Test
    fun stateFlowCollectSafe() = runBlocking {
        val state = MutableStateFlow(5)
        val got = mutableListOf<Int>()
        state.collectSafe { got += it; if (got.size == 1) { state.value = 7; error("broken") } }
        assertEquals(listOf(5, 7), got)
    }

    @Test
    fun virtualIO() = runBlocking { assertTrue(withContext(Dispatchers.virtualIO) { Thread.currentThread().isVirtual }) }
}
