/*
 * Drives FourthlineAnalyticsProcessor through its init, consent and observer calls and checks what
 * one LoadingScreenTracker event produces. The event shows up in two places: as a line in
 * Android's log under the Mobile.Analytics tag, read back through Robolectric's ShadowLog, and as
 * a JSON string handed to the observer. init must throw a JSONException naming a malformed
 * tenantId. The accepted id differs from the rejected one only by its underscore.
 */
package com.welrora.adapters.analytics

import com.welrora.sdk.internal.LoadingScreenTracker
import com.welrora.sdk.internal.LoadingScreenTracker.LoadingEvent
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FourthlineAnalyticsProcessorTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Wraps the value in the {"trackingConsent": value} object that setTrackingConsent reads.
     */
    private fun consent(value: String) =
        FourthlineAnalyticsProcessor.setTrackingConsent(JSONObject().put("trackingConsent", value))

    /** Event names of the tracker's logs that reached Android's log. */
    private fun sent() = ShadowLog.getLogsForTag("Mobile.Analytics").map { it.msg.substringBefore(' ') }

    @Test
    fun initRejectsATenantIdOutOfFormat() {
        val json = JSONObject().put("tenantId", "Ten-ABCDE1234FL").put("userId", "user-1")
        val error = assertThrows(JSONException::class.java) { FourthlineAnalyticsProcessor.init(json, context) }
        assertEquals("Invalid tenantId: Ten-ABCDE1234FL", error.message)
    }

    @Test
    fun trackerLogsReachDatadogWithTheTenantAndTheObserverUntilRemoved() {
        FourthlineAnalyticsProcessor.init(JSONObject().put("tenantId", "Ten-ABCDE_1234FL").put("userId", "user-1"), context)
        consent("granted")
        val observed = mutableListOf<String>()
        FourthlineAnalyticsProcessor.setObserver { observed += it }
        val tracker = LoadingScreenTracker()

        tracker.track(LoadingEvent.EnterLoading)
        assertEquals(listOf("orca_enter_loading_screen"), sent())
        // The log line carries the tenant id and a session id tag. Only the session key is
        // matched, not its value.
        assertTrue(ShadowLog.getLogsForTag("Mobile.Analytics").single().msg.contains("mb_tenant_id:Ten-ABCDE_1234FL,mb_session_id:"))
        assertEquals(listOf("""{"eventName":"orca_enter_loading_screen","attributes":{}}"""), observed)

        // After removal, the tracker's next event no longer reaches the observer, so observed
        // keeps its one entry.
        FourthlineAnalyticsProcessor.removeObserver()
        tracker.track(LoadingEvent.BackAction)
        assertEquals(1, observed.size)
    }
}
