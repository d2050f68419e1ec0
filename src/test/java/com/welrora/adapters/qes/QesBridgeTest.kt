package com.welrora.adapters.qes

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
 * startQes through QesBridge: the QES flow in OrcaActivity, which opens at the loading step.
 */
@RunWith(RobolectricTestRunner::class)
class QesBridgeTest {

    @Test
    fun backOnLoadingRepliesUserCanceled() {
        val replies = mutableListOf<String>()
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val config = """{"configuration":{"accessCode":{"value":{"code":"123456"}},"mobilePhoneNumber":"+49123456789","networkEnvironment":"mock"}}"""
        runBlocking { QesBridge().launch(caller, config, { replies += it }, { replies += it }) }
        Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().use { orca ->
            // The mock access-code check takes a second, so the loading screen is still shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

            orca.get().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
        }
        // The closed activity's last frame callback must run, or Compose's frame clock stays waiting
        // on it in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
