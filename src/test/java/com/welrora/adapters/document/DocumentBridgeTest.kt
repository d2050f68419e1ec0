package com.welrora.adapters.document

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import com.welrora.orca.core.internal.activity.OrcaActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * startStandaloneDocument through DocumentBridge: the document scan in OrcaActivity on a grey
 * frame from a file.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentBridgeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val replies = mutableListOf<String>()
    private var orca: ActivityController<OrcaActivity>? = null

    @After
    fun stop() {
        orca?.close()
        System.clearProperty("vision.frames")
    }

    /** Back on the scanner ends the flow with the common cancel code. */
    @Test
    fun backRepliesUserCanceled() {
        // Frames only as the clock advances: the mask's pulse animation never ends.
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val frame = File(folder.root, "frame.png")
        frame.outputStream().use {
            Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        System.setProperty("vision.frames", frame.path)
        val countries = """[{"issuingCountry":"NLD","idDocuments":[{"type":"passport","nationalities":["NLD"]}]}]"""
        val config = """{"configuration":{"documentType":"passport","supportedCountries":$countries}}"""

        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { DocumentBridge().launch(caller, config, { replies += it }, { replies += it }) }
        val orca = Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        orca.get().onBackPressedDispatcher.onBackPressed()

        val end = System.currentTimeMillis() + 30_000
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
    }
}
