package com.welrora.adapters.ccr

import android.os.Looper
import androidx.activity.ComponentActivity
import com.welrora.orca.core.internal.activity.OrcaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * startCcr through CcrBridge: the CCR flow in OrcaActivity, which opens at the selfie intro.
 */
@RunWith(RobolectricTestRunner::class)
class CcrBridgeTest {

    @Test
    fun backOnSelfieIntroRepliesUserCanceled() {
        val replies = mutableListOf<String>()
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { CcrBridge().launch(caller, "{}", { replies += it }, { replies += it }) }
        Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().use { orca ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            orca.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
        }
        // The closed activity's last frame callback must run, or Compose's frame clock stays waiting
        // on it in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
