package com.welrora.adapters.kyc

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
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
import com.welrora.orca.core.internal.activity.OrcaActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * startKyc through KycBridge: a custom flow's steps in OrcaActivity, filled in through the screens'
 * semantics as a user would. Native graphics keeps it apart from DocumentBridgeTest's sandbox, where
 * the closed scanner leaves Compose's main dispatcher waiting on a dropped frame (no effect or
 * recomposition runs after it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KycBridgeTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val replies = mutableListOf<String>()

    @Test
    fun customContactsFlowRepliesTheContactsGiven() = kyc("""["contactsFlow"]""") { screen ->
        screen.field("name@example.com").type("anna@example.com")
        screen.field("Enter your phone number").type("612345678")
        screen.node("Confirm").config[SemanticsActions.OnClick].action!!()
        idle(500)

        val contacts = JSONObject(replies.single()).getJSONObject("contacts")
        assertEquals("anna@example.com", contacts.getString("email"))
        assertEquals("+1 612345678", contacts.getString("mobile"))
    }

    @Test
    fun leavingEmptyFieldsShowsTheyAreRequired() = kyc("""["contactsFlow"]""") { screen ->
        // The screen's first frame may come with the first focus change: the last move leaves a
        // field the screen has seen focused.
        for (placeholder in listOf("Enter your phone number", "name@example.com", "Enter your phone number")) {
            screen.field(placeholder).config[SemanticsActions.RequestFocus].action!!()
            idle(100)
        }

        assertTrue(texts(screen()).contains("This field is required"))
        assertTrue(SemanticsProperties.Disabled in screen.node("Confirm").config)
        assertEquals(emptyList<String>(), replies)
    }

    @Test
    fun customAddressFlowRepliesTheCountryAndAddressGiven() = kyc("""["addressFlow"]""") { screen ->
        screen.field("Search").type("Germ")
        screen.node("Germany").tap()
        screen.node("Continue").tap()
        mapOf("Enter your postal code" to "10117", "Enter your house number" to "1",
            "Enter your street" to "Unter den Linden", "Enter your city" to "Berlin")
            .forEach { (placeholder, text) -> screen.field(placeholder).type(text) }
        screen.node("Confirm").tap()

        assertEquals("""{"street":"Unter den Linden","streetNumber":1,"postalCode":"10117","city":"Berlin","countryCode":"DEU"}""",
            JSONObject(replies.single()).getJSONObject("address").toString())
    }

    @Test
    fun leavingEmptyAddressFieldsShowsTheyAreRequired() = kyc("""["addressFlow"]""") { screen ->
        // The country's search, focused and left with Done while empty.
        screen.field("Search").config[SemanticsActions.RequestFocus].action!!()
        idle(100)
        screen.field("Search").config[SemanticsActions.OnImeAction].action!!()
        idle(100)
        assertTrue(texts(screen()).contains("This field is required"))
        assertTrue(SemanticsProperties.Disabled in screen.node("Continue").config)

        // A country typed in full is picked; on the details, the postal code left empty.
        screen.field("Search").type("Germany")
        screen.node("Continue").tap()
        for (placeholder in listOf("Enter your postal code", "Enter your city", "Enter your postal code")) {
            screen.field(placeholder).config[SemanticsActions.RequestFocus].action!!()
            idle(100)
        }
        assertTrue(texts(screen()).contains("This field is required"))
        assertTrue(SemanticsProperties.Disabled in screen.node("Confirm").config)
        assertEquals(emptyList<String>(), replies)
    }

    @Test
    fun customSelfieFlowRepliesTheSelfieScanned() {
        val application = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        // 120x160 frames of a white face on grey: straight, then turned to each side.
        System.setProperty("vision.frames", listOf(Rect(35, 40, 85, 120), Rect(0, 40, 50, 120), Rect(70, 40, 120, 120), Rect(0, 40, 50, 120))
            .joinToString(",") { face ->
                val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).apply { drawColor(Color.rgb(90, 90, 90)); drawRect(face, Paint().apply { color = Color.WHITE }) }
                folder.newFile().apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
            })
        try {
            kyc("""["selfieFlow"]""") { screen ->
                screen.node("Start").config[SemanticsActions.OnClick].action!!()
                val end = System.currentTimeMillis() + 90_000
                while (replies.isEmpty() && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
            }
        } finally {
            System.clearProperty("vision.frames")
        }

        val selfie = JSONObject(replies.single()).getJSONObject("selfie")
        assertTrue(File(URI(selfie.getString("image"))).length() > 0)
        assertTrue(selfie.getJSONObject("videoRecording").has("url"))
    }

    @Test
    fun leavingTheFirstScreenRepliesUserCanceled() = kyc("""["selfieFlow"]""") { screen ->
        screen.node("Back").config[SemanticsActions.OnClick].action!!()
        idle(500)

        assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
    }

    @Test
    fun customLocationFlowRepliesTheFixGiven() = kyc("""["locationFlow"]""") { screen ->
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89; time = System.currentTimeMillis() })
        // The screen's Continue, then the permission popup's over it; each answer comes as the app's
        // clock and its other threads run.
        repeat(2) {
            screen.node("Continue").config[SemanticsActions.OnClick].action!!()
            repeat(50) { if (replies.isEmpty()) idle(100).also { Thread.sleep(20) } }
        }

        val location = JSONObject(replies.single()).getJSONObject("metadata").getJSONObject("location")
        assertEquals("""{"latitude":52.37,"longitude":4.89}""", location.toString())
    }

    /** Starts a custom flow of [flowSteps] and hands [steps] the current screen's semantics. */
    private fun kyc(flowSteps: String, steps: (() -> List<SemanticsNode>) -> Unit) {
        // Frames only as the clock advances: the selfie intro's and the location screen's animations never end.
        ShadowChoreographer.setPaused(true)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val config = """{"flowType":"customFlow","configuration":{"flowSteps":$flowSteps}}"""
        runBlocking { KycBridge().launch(caller, config, { replies += it }, { replies += it }) }
        Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().use { orca ->
            idle(500)
            steps { nodes(orca.get().window.decorView) }
        }
        // The closed activity's last frame callback must run, or Compose's frame clock stays waiting
        // on it in the next test.
        idle(1000)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The last clickable node with [text]: a popup's button, not the one under it. */
    private fun (() -> List<SemanticsNode>).node(text: String) = invoke().last { texts(listOf(it)).contains(text) && SemanticsActions.OnClick in it.config }

    /** A text field, found by its placeholder. */
    private fun (() -> List<SemanticsNode>).field(placeholder: String) =
        invoke().first { SemanticsActions.SetText in it.config && texts(listOf(it)).contains(placeholder) }

    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!()
        idle(500)
    }

    private fun SemanticsNode.type(text: String) {
        config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(100)
    }

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
