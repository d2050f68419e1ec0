/*
 * Runs the QES flow end to end. QesBridge is launched from a plain ComponentActivity, the
 * OrcaActivity it starts is built by Robolectric, and the test drives the Compose UI by finding
 * semantics nodes by their text and invoking their OnClick or SetText actions. Time advances in
 * 100 ms looper steps while the choreographer is paused. The flow runs either against the built-in
 * "mock" environment or against a local SigningServer whose URL is passed to the app as a system
 * property. device() prepares permissions, a location fix and camera frames. Both reply callbacks
 * feed one list, and each test expects exactly one reply: an empty string on success or a JSON
 * error. stop() must run after every test, since the activity, the properties and the analytics
 * observer are shared beyond a single test.
 */
package com.welrora.adapters.qes

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.welrora.adapters.analytics.FourthlineAnalyticsProcessor
import com.welrora.orca.core.internal.activity.OrcaActivity
import com.welrora.qesserver.SigningServer
import com.welrora.sdk.internal.ShadowPdfDocument
import com.welrora.sdk.internal.ShadowPdfProcessor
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * startQes through QesBridge: the QES flow in OrcaActivity, on the built-in mock services or
 * against the local signing server, tapped through as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfProcessor::class, ShadowPdfDocument::class])
class QesBridgeTest {
    /**
     * Holds the generated PDFs and frame images; it is removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val replies = mutableListOf<String>()
    private var orca: ActivityController<OrcaActivity>? = null
    /**
     * Kept so that stop() can shut down the server a test started.
     */
    private var server: SigningServer? = null

    @After
    fun stop() {
        // The closed activity's last frame callback must run, or Compose's frame clock stays
        // waiting on it in the next test.
        orca?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // System properties and the analytics observer are process-wide, so they are reset here or
        // they would reach the next test.
        server?.stop()
        FourthlineAnalyticsProcessor.removeObserver()
        System.clearProperty("vision.frames")
        System.clearProperty("welrora.networking.sandbox.baseUrl")
    }

    private fun launch(code: String, environment: String): OrcaActivity {
        // Frames only as the clock advances: the loading animation never ends.
        ShadowChoreographer.setPaused(true)
        // The caller exists only so the bridge can start OrcaActivity through it; the started
        // intent is then taken from nextStartedActivity.
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The tests use networkEnvironment "mock" for built-in services and "sandbox" for the
        // local server.
        val config = """{"configuration":{"accessCode":{"value":{"code":"$code"}},"mobilePhoneNumber":"+49123456789","networkEnvironment":"$environment"}}"""
        // Success and error both append to replies, so they can only be told apart by content.
        runBlocking { QesBridge().launch(caller, config, { replies += it }, { replies += it }) }
        // The activity is stored in orca for node lookups and for closing in stop().
        return Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }.get()
    }

    /** A PDF of [pages] blank pages. */
    private fun pdf(name: String, pages: Int) = folder.newFile(name).apply {
        val pdf = PdfDocument()
        // Page numbers start at 1, hence it + 1; each page is finished empty.
        repeat(pages) { pdf.finishPage(pdf.startPage(PdfDocument.PageInfo.Builder(595, 842, it + 1).create())) }
        outputStream().use { pdf.writeTo(it) }
        pdf.close()
    }

    /** The signing server with one access code, a two-page contract and its terms, the app pointed at it. */
    private fun startServer(code: String): SigningServer {
        // The server gets its accepted access codes, the documents to sign and the terms
        // documents.
        return SigningServer(listOf(code), listOf(pdf("contract.pdf", 2)), listOf(pdf("terms.pdf", 1))).also {
            server = it
            // start() returns the server's base URL, which the sandbox environment reads from this
            // property.
            System.setProperty("welrora.networking.sandbox.baseUrl", it.start())
        }
    }

    /** A location fix, the camera and frames with a face turning left and right. */
    private fun device() {
        val application = RuntimeEnvironment.getApplication()
        // ML Kit needs its context initialised before any detector is created.
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89; time = System.currentTimeMillis() })
        // There are four frames on a grey 120x160 canvas, each with a white 50x80 block whose left
        // edge sits at 35, 0, 70 and 0, so the block shifts left, right and left again. Their
        // paths are joined with commas into the property.
        System.setProperty("vision.frames", listOf(35, 0, 70, 0).joinToString(",") { left ->
            val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.rgb(90, 90, 90))
                drawRect(left.toFloat(), 40f, left + 50f, 120f, Paint().apply { color = Color.WHITE })
            }
            // Each name takes the current count of files in the folder, so names stay unique even
            // though the PDFs are counted too.
            File(folder.root, "frame${folder.root.list()!!.size}.png").apply {
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        })
    }

    /**
     * Runs ms / 100 steps; each one advances 100 ms of looper time and sleeps 20 ms of real time
     * so background work can progress. idle(300) is three steps, and anything under 100 does
     * nothing.
     */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Walks the whole view tree to reach every Compose root under the decor view.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * This requires launch to have run first; otherwise orca is null.
     */
    private fun nodes() = views(orca!!.get().window.decorView).filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.rootSemanticsNode.all() }

    /**
     * A node's text segments are joined with a space, and await compares text in that joined form.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** Waits (on the app's clock) until [text] shows, then taps its [index]th control if asked. */
    private fun await(text: String, tap: Int? = null) {
        // When a tap is requested, only clickable nodes with the text count.
        fun shown() = nodes().filter { it.text() == text && (tap == null || SemanticsActions.OnClick in it.config) }
        val end = System.currentTimeMillis() + 60_000
        // Waits until more than tap matching nodes exist (more than zero if none is given); for
        // example, tap = 1 needs two clickable "Continue" nodes. After 60 s of real time it stops
        // waiting, and the indexing below then throws.
        while (shown().size <= (tap ?: 0) && System.currentTimeMillis() < end) idle(100)
        if (tap != null) shown()[tap].config[SemanticsActions.OnClick].action!!()
        // Lets the screen settle after the tap or the appearance.
        idle(300)
    }

    private fun type(code: String) {
        // single() requires exactly one editable text node on screen.
        nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        idle(300)
    }

    /** From the intro through the location and the selfie to the agreements, whose [terms] show. */
    private fun toAgreements(terms: String) {
        await("Sign your documents")
        await("Start", tap = 0)
        await("Continue", tap = 0)
        // Index 1 taps the second clickable "Continue" node, because two are shown at once.
        await("Continue", tap = 1)
        await("Take a selfie")
        await("Start", tap = 0)
        await(terms)
    }

    /** Agrees to the [terms] and signs, up to the SMS code. */
    private fun agreeAndSign(terms: String) {
        // The checkbox is the control before its label.
        nodes().let { all -> all.take(all.indexOfFirst { it.text() == terms }) }
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Signing leads to the SMS code screen, which every caller of this waits for.
        await("Sign", tap = 0)
        await("Enter the code to sign your documents.")
    }

    /**
     * Waits up to 60 s of real time; single() fails if there is no reply or more than one.
     */
    private fun awaitReply(): String {
        val end = System.currentTimeMillis() + 60_000
        while (replies.isEmpty() && System.currentTimeMillis() < end) idle(100)
        return replies.single()
    }

    @Test
    fun backOnLoadingRepliesUserCanceled() {
        val orca = launch("123456", "mock")
        // The mock access-code check takes a second, so the loading screen is still shown.
        idle(300)

        // Back is pressed through the dispatcher while loading is still in progress.
        orca.onBackPressedDispatcher.onBackPressed()

        assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", awaitReply())
    }

    @Test
    fun aRejectedAccessCodeRepliesItsErrorFromThePopup() {
        // The server accepts only CODE-1, so the launch below with WRONG is refused.
        startServer("CODE-1")
        launch("WRONG", "sandbox")

        await("Something went wrong while signing. Please try again.")
        // Index 1 picks the second clickable node labelled "Leave signing".
        await("Leave signing", tap = 1)

        assertEquals("""{"errorCode":1002,"errorDescription":"InvalidAccessCode"}""", awaitReply())
    }

    @Test
    fun signsTheDocumentsWithTheSmsCodeAfterAWrongOne() {
        val server = startServer("CODE-1")
        device()
        val events = mutableListOf<String>()
        // Analytics is set up with a tenant and user, and the observer collects each event as a
        // string.
        FourthlineAnalyticsProcessor.init(JSONObject().put("tenantId", "Ten-ABCDE_1234FL").put("userId", "user-1"), RuntimeEnvironment.getApplication())
        FourthlineAnalyticsProcessor.setObserver { events += it }
        launch("CODE-1", "sandbox")

        toAgreements("I have read and agree to the terms.")
        // The contract's preview, and back to sign it.
        await("contract.pdf", tap = 0)
        await("Back", tap = 0)
        agreeAndSign("I have read and agree to the terms.")
        // The last SMS the server sent carries the code after ": ".
        val code = server.sentSms.last().substringAfter(": ")
        // Picks a code that always differs from the real one, so the first attempt is certain to
        // fail.
        type(if (code == "000000") "111111" else "000000")
        await("Sign", tap = 0)
        await("This code is not valid")
        type(code)
        await("Sign", tap = 0)
        await("Thank you")
        await("Continue", tap = 0)

        // An empty reply string is the success answer.
        assertEquals("", awaitReply())
        // The preview showed both pages of the contract.
        assertTrue(events.toString(), """{"eventName":"orca_pdf_preview_event","attributes":{"pageCount":2,"zoomed":false}}""" in events)
    }

    @Test
    fun theMockEnvironmentSignsTheDocumentsItWrote() {
        device()
        // The mock environment needs no server; its flow accepts the access and SMS codes used
        // here.
        launch("123456", "mock")

        toAgreements("I have read and agree to the Terms and conditions.")
        agreeAndSign("I have read and agree to the Terms and conditions.")
        type("123456")
        await("Sign", tap = 0)
        await("Thank you")
        await("Continue", tap = 0)

        assertEquals("", awaitReply())
    }
}
