/*
 * map changes only a Success value and passes a Failure through unchanged, while mapFailure
 * changes only the exception. applyOnSuccess runs its block with the value as receiver, only on
 * Success, and returns the very result it was called on.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class AmaliaResultTest {

    @Test
    fun mapTouchesOnlySuccessAndMapFailureOnlyFailure() {
        val io = IOException("offline")
        val success: AmaliaResult<Int> = AmaliaResult.Success(2)
        val failure: AmaliaResult<Int> = AmaliaResult.Failure(io)

        // 2 doubled is 4, giving "4". mapFailure leaves the Success alone, so the result equals a
        // fresh Success("4").
        assertEquals(AmaliaResult.Success("4"), success.map { (it * 2).toString() }.mapFailure { IllegalStateException(it) })
        val mapped = failure.map { it * 2 }.mapFailure { IllegalStateException("wrapped", it) }
        // map is skipped on the Failure. mapFailure wraps the original IOException as the cause,
        // and valueOrNull gives null for a Failure.
        assertSame(io, ((mapped as AmaliaResult.Failure).e as IllegalStateException).cause)
        assertNull(mapped.valueOrNull())
    }

    @Test
    fun applyOnSuccessRunsOnceOnTheValueAndKeepsTheResult() {
        val seen = mutableListOf<String>()
        val success: AmaliaResult<String> = AmaliaResult.Success("playlist")

        // assertSame shows that the receiver itself is returned, not a copy.
        assertSame(success, success.applyOnSuccess { seen += this })
        val failure: AmaliaResult<String> = AmaliaResult.Failure(IOException())
        failure.applyOnSuccess { seen += this }

        assertEquals(listOf("playlist"), seen)
    }
}
