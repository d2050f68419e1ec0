/*
 * Drives SelfieBridge end to end under Robolectric. Each test writes its frames as PNG files and
 * names them in the vision.frames property, then launches the bridge from a plain
 * ComponentActivity. It builds OrcaActivity from the intent the bridge started and pumps the main
 * looper until a reply comes. The success and error callbacks both append to the same replies
 * list, so a test checks what the reply says, not which callback sent it. Frames must be set
 * before launch, and stop closes the activity and clears the property so the next test starts
 * fresh.
 */
package com.welrora.adapters.selfie

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.ComposerHandle
import com.welrora.sdk.internal.StorageViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * startStandaloneSelfie through SelfieBridge: the selfie flow in OrcaActivity on 120x160 frames
 * from files (a grey background, with a white face where there is one).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieBridgeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val replies = mutableListOf<String>()
    private var orca: ActivityController<OrcaActivity>? = null

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        // ML Kit has to be initialised for this application before the activity creates any
        // detector.
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // Frames only as the clock advances: the scanner overlay's mask and spinner never stop.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        // Destroying the activity stops its scanner; its last frame callback must still run, or
        // Compose's frame clock stays waiting on it in the next test.
        orca?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        System.clearProperty("vision.frames")
    }

    /**
     * Each Rect becomes one 120x160 frame, in order. An empty Rect such as (0, 0, 0, 0) paints
     * nothing, which gives a frame with no face.
     */
    private fun frames(vararg faces: Rect) = System.setProperty("vision.frames", faces.joinToString(",") { face ->
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(90, 90, 90))
            drawRect(face, Paint().apply { color = Color.WHITE })
        }
        // The name counts the files already in the folder, so successive frames get frame0.png,
        // frame1.png and so on without clashing.
        File(folder.root, "frame${folder.root.list()!!.size}.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
    })

    private fun launch(): ActivityController<OrcaActivity> {
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { SelfieBridge().launch(caller, "{}", { replies += it }, { replies += it }) }
        // nextStartedActivity is the intent SelfieBridge started from the caller; the controller
        // is kept in orca so stop can close it.
        return Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }
    }

    private fun awaitReply(): String {
        // A 90-second wall-clock limit. Each pass moves the looper clock 100 ms and then sleeps 20
        // ms of real time, so work on other threads can post its reply.
        val end = System.currentTimeMillis() + 90_000
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // single fails the test if no reply came before the limit, or if more than one did.
        return replies.single()
    }

    @Test
    fun cancelRepliesUserCanceled() {
        frames(Rect(0, 0, 0, 0))
        val orca = launch()
        // Half a second of frames lets the selfie screen register its ComposerHandle before the
        // test looks it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The factory throws, so a missing screen fails the test instead of quietly creating a new
        // handle.
        ViewModelProvider(orca.get())[StorageViewModel::class.java]
            .getOrCreate<ComposerHandle>(ComposerHandle::class.java.name) { error("no selfie screen") }
            .handleEvents(ComposerHandle.Event.Close)

        assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", awaitReply())
    }

    @Test
    fun aSelfieWithBothHeadTurnsRepliesItsImageFileAndMetadata() {
        // A centred face, then faces at the left, right and left edges of the frame, which make
        // the two head turns.
        frames(Rect(35, 40, 85, 120), Rect(0, 40, 50, 120), Rect(70, 40, 120, 120), Rect(0, 40, 50, 120))
        val orca = launch()

        val reply = JSONObject(awaitReply())
        // image is a file URI, and the file it points to must be non-empty.
        assertTrue(File(URI(reply.getString("image"))).length() > 0)
        assertTrue(reply.getJSONObject("metadata").has("timestamp"))
        assertTrue(reply.has("videoRecording"))
        // After replying, the activity must be finishing.
        assertTrue(orca.get().isFinishing)
    }
}
