/*
 * Checks that a predicate computes its result once and reuses it, and that each test call logs the
 * description with its outcome.
 */
package com.salesforce.marketingcloud.events.predicates

import com.salesforce.marketingcloud.g
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PredicateTest {

    @Test
    fun evaluatesOnceAndLogsEveryCall() {
        var evaluations = 0
        val firstCallOnly = object : Predicate() {
            // Counts calls and is true only on the first.
            override fun evaluate() = ++evaluations == 1
            override fun describe() = "first call"
        }

        // The second call returns true although evaluate would now give false, showing the kept
        // result.
        assertEquals(listOf(true, true, false), listOf(firstCallOnly.test(), firstCallOnly.test(), Predicate.ALWAYS_FALSE.test()))
        assertEquals(1, evaluations)
        assertEquals(listOf("first call passed", "first call passed", "false failed"),
            ShadowLog.getLogsForTag(g.a("Predicate")).map { it.msg })
    }
}
