package dev.quaderen.tooling.async

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test

class AsyncTest {
    @Test
    fun flowCollectSafe() = runBlocking<Unit> {
        val got = mutableListOf<Int>()
        flowOf(1, 2).collectSafe { got += it }
        var runs = 0
        flow { emit(++runs * 10); error("broken") }.collectSafe { got += it }
        // The fallback emits the first element of a second collection
        assertEquals(listOf(1, 2, 10, 20), got)

        val timingOut = flow { emit(3); withTimeout(1) { awaitCancellation() } }
        timingOut.collectSafe(true) { got += it }
        assertEquals(listOf(3, 3), got.drop(4))
        assertThrows(TimeoutCancellationException::class.java) {
            runBlocking { timingOut.collectSafe { } }
        }
    }

    @Test
    fun stateFlowCollectSafeEmitsCurrentValue() = runBlocking {
        val state = MutableStateFlow(5)
        val got = mutableListOf<Int>()
        state.collectSafe {
            got += it
            if (got.size == 1) {
                state.value = 7
                error("broken")
            }
        }
        assertEquals(listOf(5, 7), got)
    }

    @Test
    fun virtualIORunsOnVirtualThread() = runBlocking {
        assertTrue(withContext(Dispatchers.virtualIO) { Thread.currentThread().isVirtual })
    }
}
