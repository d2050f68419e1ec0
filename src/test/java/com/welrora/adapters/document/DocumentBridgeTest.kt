package com.welrora.adapters.document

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
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.sdk.internal.DocumentScanController
import com.welrora.sdk.internal.PermissionsAction
import com.welrora.sdk.internal.ScanningState
import com.welrora.sdk.internal.ScanningState.Popup.InfoPopupState.PopupType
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.URI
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
        // The closed activity's last frame callback must run, or the next test's Compose frame clock
        // stays waiting on it.
        orca?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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

    /**
     * A passport with its MRZ printed (the text file beside the frame), then the same passport
     * tilted: the MRZ step is taken by itself, the tilted one on the snapshot; the reply carries
     * both images and the MRZ.
     */
    @Test
    fun aPassportScanRepliesItsImagesAndMrzData() {
        val scanner = documentScan("passport", "P<NLDJANSEN<<ANNA<<<<<<<<<<<<<<<<<<<<<<<<<<<\nSPECI20142NLD9012318F3103094<<<<<<<<<<<<<<04")

        // The "ready?" popup's Yes, the first image's Confirm, the snapshot of the tilted side.
        await { scanner.presenter.state.popup != null }
        scanner.onEvent(PermissionsAction.OnInfoPopupPrimaryButtonClicked(PopupType.DefaultType))
        await { scanner.presenter.state is ScanningState.ResultState }
        scanner.onEvent(PermissionsAction.Refresh)
        await { scanner.presenter.state is ScanningState.ActiveState.ManualMode }
        scanner.onEvent(PermissionsAction.Retry)
        await { replies.isNotEmpty() }

        val reply = JSONObject(replies.single())
        assertEquals("PASSPORT", reply.getString("documentType"))
        assertEquals("SPECI2014", reply.getJSONObject("mrzInfo").getString("documentNumber"))
        val images = reply.getJSONArray("images")
        assertEquals(listOf(false, true), (0 until images.length()).map { images.getJSONObject(it).getBoolean("isAngled") })
        assertTrue(File(URI(images.getJSONObject(1).getString("image"))).length() > 0)
        assertTrue(reply.has("videoRecording"))
    }

    /**
     * A passport whose MRZ does not read: once automatic detection has timed out (the config's
     * autoDetectStepDuration), the MRZ step waits for a manual capture, and the scan goes on.
     */
    @Test
    fun aPassportWhoseMrzDoesNotReadIsTakenByHandOnceAutomaticDetectionEnds() {
        takeBothSidesByHand(documentScan("passport", null))

        assertEquals(2, JSONObject(replies.single()).getJSONArray("images").length())
    }

    /**
     * A Dutch driving licence has its MRZ line in a QR code, which text recognition does not read:
     * once automatic detection has timed out, the manual capture reads the QR code.
     */
    @Test
    fun aDutchDrivingLicenceHasItsMrzReadFromItsQrCode() {
        takeBothSidesByHand(documentScan("dutchDriversLicense", null, "D1NLD15094962111659VW87XK84X33"))

        val reply = JSONObject(replies.single())
        assertEquals("DUTCH_DRIVERS_LICENSE", reply.getString("documentType"))
        assertEquals("5094962111", reply.getJSONObject("mrzInfo").getString("documentNumber"))
    }

    /**
     * Yes on the "ready?" popup, then the MRZ step, once its automatic detection has ended, and the
     * tilted step each taken on a snapshot, the first image confirmed between them.
     */
    private fun takeBothSidesByHand(scanner: DocumentScanController) {
        await { scanner.presenter.state.popup != null }
        scanner.onEvent(PermissionsAction.OnInfoPopupPrimaryButtonClicked(PopupType.DefaultType))
        await { scanner.presenter.state is ScanningState.ActiveState.ManualMode }
        assertTrue(scanner.presenter.state is ScanningState.ActiveState.ManualMode)

        scanner.onEvent(PermissionsAction.Retry)
        await { scanner.presenter.state is ScanningState.ResultState }
        scanner.onEvent(PermissionsAction.Refresh)
        await { scanner.presenter.state is ScanningState.ActiveState.ManualMode }
        scanner.onEvent(PermissionsAction.Retry)
        await { replies.isNotEmpty() }
    }

    /**
     * Starts the scan of a document of [type] on two frames, a card and the same card tilted, with
     * [mrz] printed on the first and [qrCode] on both as a QR code, and hands back the scan's controller.
     */
    private fun documentScan(type: String, mrz: String?, qrCode: String? = null): DocumentScanController {
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        listOf(Rect(20, 20, 140, 100), Rect(35, 25, 125, 95)).forEachIndexed { index, card ->
            File(folder.root, "f$index.png").apply {
                val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).apply { drawColor(Color.GRAY); drawRect(card, Paint().apply { color = Color.WHITE }) }
                if (qrCode != null) {
                    val code = QRCodeWriter().encode(qrCode, BarcodeFormat.QR_CODE, 66, 66)
                    for (x in 0 until code.width) for (y in 0 until code.height) if (code[x, y]) bitmap.setPixel(47 + x, 27 + y, Color.BLACK)
                }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        mrz?.let { File(folder.root, "f0.txt").writeText(it) }
        System.setProperty("vision.frames", folder.root.path)
        val countries = """[{"issuingCountry":"NLD","idDocuments":[{"type":"$type","nationalities":["NLD"]}]}]"""
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking {
            DocumentBridge().launch(caller, """{"configuration":{"documentType":"$type","supportedCountries":$countries}}""",
                { replies += it }, { replies += it })
        }
        val orca = Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return ViewModelProvider(orca.get())[StorageViewModel::class.java]
            .getOrCreate<DocumentScanController>(DocumentScanController::class.java.name) { error("no scanner") }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
