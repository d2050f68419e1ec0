/*
 * Runs the CCR flow end to end under Robolectric. A plain ComponentActivity calls
 * CcrBridge.launch, and the intent it starts is then built into OrcaActivity. Every string the
 * bridge sends back, success or error, lands in replies. Tests reach the flow's screens through
 * the activity's StorageViewModel, fire their events directly, and poll the main looper until a
 * reply or a screen appears. The camera reads PNG frames written to a temporary folder and named
 * in the vision.frames property, and location comes from Robolectric's LocationManager shadow.
 */
package com.welrora.adapters.ccr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.DocumentScope
import com.welrora.sdk.internal.PopupEvent
import com.welrora.sdk.internal.ScreenEventHandler
import com.welrora.sdk.internal.SelfieIntroEvent
import com.welrora.sdk.internal.StorageViewModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * startCcr through CcrBridge: the CCR flow in OrcaActivity, which opens at the selfie intro, then
 * scans a selfie on 120x160 frames from files and asks for the location unless the scan took it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CcrBridgeTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Both callbacks passed to launch append here, so one list holds successes and errors in the
     * order they arrive.
     */
    private val replies = mutableListOf<String>()
    /**
     * Kept so stop can close the activity even when a test fails partway.
     */
    private var orca: ActivityController<OrcaActivity>? = null

    @After
    fun stop() {
        // The closed activity's last frame callback must run, or Compose's frame clock stays waiting
        // on it in the next test.
        orca?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A system property lasts for the whole JVM, so frames set by one test would otherwise
        // feed the next test's scanner.
        System.clearProperty("vision.frames")
    }

    private fun launch(): OrcaActivity {
        // Frames only as the clock advances: the intro's animation and the verifying button's spinner never end.
        ShadowChoreographer.setPaused(true)
        // Robolectric records the intent the bridge starts instead of opening it;
        // nextStartedActivity below takes that intent.
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { CcrBridge().launch(caller, "{}", { replies += it }, { replies += it }) }
        return Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }.get()
    }

    /**
     * Looks up a screen's object under "Ccr" plus its class name. The fallback throws, so a screen
     * that is not there yet fails the lookup rather than being made here, and tests wrap it in
     * runCatching to ask whether it exists.
     */
    private inline fun <reified T : Any> OrcaActivity.screen(): T = ViewModelProvider(this)[StorageViewModel::class.java]
        .getOrCreate<T>("Ccr${T::class.java.name}") { error("no ${T::class.java.simpleName} screen") }

    /**
     * Polls for up to 90 seconds of wall time, advancing the main looper 100 ms at a time and
     * sleeping 20 ms so work off the main thread can progress. On timeout it returns quietly and
     * leaves the assertion after it to fail.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun backOnSelfieIntroRepliesUserCanceled() {
        val orca = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        orca.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Back on the intro ends the flow with a single JSON reply carrying code 802.
        assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
    }

    @Test
    fun aSelfieAndALocationReplyImageVideoAndMetadata() {
        val orca = scanSelfie()
        // Here location is given only after the scan, so the flow opens its location step and the
        // test waits for that step's DocumentScope.
        idle { runCatching { orca.screen<DocumentScope>() }.isSuccess }
        giveLocation()
        // The popup's primary button, then the info popup's, let the flow read the location just
        // given.
        orca.screen<DocumentScope>().setEvent(PopupEvent.OnPrimaryButtonClicked)
        orca.screen<DocumentScope>().setEvent(PopupEvent.OnInfoPopupPrimaryButtonClicked)
        idle { replies.isNotEmpty() }

        val reply = JSONObject(replies.single())
        // image is a file URI, and the file must hold the saved selfie's bytes.
        assertTrue(File(URI(reply.getString("image"))).length() > 0)
        assertTrue(reply.has("video"))
        // The coordinates are the ones giveLocation simulates, 52.37 and 4.89.
        assertEquals("""{"latitude":52.37,"longitude":4.89}""", reply.getJSONObject("metadata").getJSONObject("location").toString())
    }

    @Test
    fun aLocationTakenDuringTheSelfieScanSkipsTheLocationStep() {
        // The fix exists before the scan starts, so the scan can take it itself.
        giveLocation()
        val orca = scanSelfie()
        idle { replies.isNotEmpty() }

        // No DocumentScope was ever created, which shows the location step was skipped.
        assertTrue(runCatching { orca.screen<DocumentScope>() }.isFailure)
        assertEquals("""{"latitude":52.37,"longitude":4.89}""", JSONObject(replies.single()).getJSONObject("metadata").getJSONObject("location").toString())
    }

    /**
     * Opens the flow with the camera granted and starts the selfie scan on frames of a face moving
     * centre, left, right, left.
     */
    private fun scanSelfie(): OrcaActivity {
        val application = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // The face is a rectangle on a 120x160 frame: first centred (x 35 to 85), then at the left
        // edge (0 to 50), the right edge (70 to 120), and the left again.
        frames(Rect(35, 40, 85, 120), Rect(0, 40, 50, 120), Rect(70, 40, 120, 120), Rect(0, 40, 50, 120))
        val orca = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Sending Loading to the intro's event handler starts the selfie scan.
        orca.screen<ScreenEventHandler>().onEvent(SelfieIntroEvent.Loading)
        return orca
    }

    private fun giveLocation() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89; time = System.currentTimeMillis() })
    }

    /**
     * Writes each face as a white rectangle on a grey 120x160 PNG and sets vision.frames to their
     * paths, joined by commas in the order given.
     */
    private fun frames(vararg faces: Rect) = System.setProperty("vision.frames", faces.joinToString(",") { face ->
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(90, 90, 90))
            drawRect(face, Paint().apply { color = Color.WHITE })
        }
        // Naming each file by the folder's current file count gives frame0, frame1 and so on, so
        // the names follow the order of the faces.
        File(folder.root, "frame${folder.root.list()!!.size}.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
    })
}
