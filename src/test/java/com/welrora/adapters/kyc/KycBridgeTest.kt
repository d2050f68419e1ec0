package com.welrora.adapters.kyc

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.nfc.NfcAdapter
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
import com.welrora.nfc.internal.ChipStandIn
import com.welrora.nfc.internal.ShadowChipIsoDep
import com.welrora.orca.core.internal.activity.OrcaActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * startKyc through KycBridge: a flow's steps in OrcaActivity, filled in through the screens'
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

    /** The flow's screen, which asks for the permissions. */
    private lateinit var orcaActivity: OrcaActivity

    /** A test that ends within a scan leaves no frames, in the deleted folder, to the next. */
    @After
    fun clearFrames() {
        System.clearProperty("vision.frames")
    }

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
        screen.focusInTurn("Enter your phone number", "name@example.com", "Enter your phone number")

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
        screen.focusInTurn("Enter your postal code", "Enter your city", "Enter your postal code")
        assertTrue(texts(screen()).contains("This field is required"))
        assertTrue(SemanticsProperties.Disabled in screen.node("Confirm").config)
        assertEquals(emptyList<String>(), replies)
    }

    @Test
    fun customSelfieFlowRepliesTheSelfieScanned() {
        selfieFrames {
            kyc("""["selfieFlow"]""") { screen ->
                screen.node("Start").config[SemanticsActions.OnClick].action!!()
                val end = System.currentTimeMillis() + 90_000
                while (replies.isEmpty() && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
            }
        }

        val selfie = JSONObject(replies.single()).getJSONObject("selfie")
        assertTrue(File(URI(selfie.getString("image"))).length() > 0)
        assertTrue(selfie.getJSONObject("videoRecording").has("url"))
    }

    @Test
    fun leavingTheFirstScreenRepliesUserCanceled() = listOf("""["selfieFlow"]""", """["locationFlow"]""").forEach { flowSteps ->
        replies.clear()
        kyc(flowSteps) { screen ->
            screen.node("Back").config[SemanticsActions.OnClick].action!!()
            idle(500)

            assertEquals("""{"errorCode":802,"errorDescription":"User canceled"}""", replies.single())
        }
    }

    @Test
    fun systemBackOnTheAddressStepGoesBackAndRepliesUserCanceled() = kyc("""["addressFlow"]""") { screen ->
        screen.field("Search").type("Germany")
        screen.node("Continue").tap()
        repeat(2) { orcaActivity.onBackPressedDispatcher.onBackPressed(); idle(500) }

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

    @Test
    fun aDeniedLocationPermissionShowsItIsBlocked() = kyc("""["locationFlow"]""") { screen ->
        // The screen's Continue, then the popup's, which asks for the permission: the user refuses it.
        repeat(2) { screen.node("Continue").tap() }
        shadowOf(orcaActivity).lastRequestedPermission.let {
            orcaActivity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        idle(500)

        assertTrue(texts(screen()).contains("Location access is blocked. Allow it in Settings to continue."))
        assertTrue(replies.isEmpty())
    }

    @Test
    fun customTinFlowRepliesTheTaxCodeTyped() = kyc("""["tinFlow"]""", TIN_CONFIG) { screen ->
        screen.node("Continue").config[SemanticsActions.OnClick].action!!()
        // Until the intro's exit animation ends, its Continue is still on screen.
        idle(1000)
        // The user taps the field, types, and leaves it with the keyboard's Done key: only then is the
        // code checked and Continue enabled.
        val field = { screen().single { SemanticsActions.OnImeAction in it.config } }
        field().config[SemanticsActions.RequestFocus].action!!()
        idle(100)
        field().type("RSSMRA85T10A562S")
        assertTrue(SemanticsProperties.Disabled in screen.node("Continue").config)
        field().config[SemanticsActions.OnImeAction].action!!()
        idle(100)
        assertFalse(SemanticsProperties.Disabled in screen.node("Continue").config)
        screen.node("Continue").config[SemanticsActions.OnClick].action!!()
        idle(500)

        val taxInfo = JSONObject(replies.single()).getJSONObject("taxInfo")
        assertEquals("ITA", taxInfo.getString("taxationCountryCode"))
        assertEquals("RSSMRA85T10A562S", taxInfo.getString("taxpayerIdentificationNumber"))
    }

    @Test
    fun aTaxInfoGivenSkipsTheTinDetails() = kyc("""["tinFlow"]""",
        """$TIN_CONFIG,"kycInfo":{"taxInfo":{"taxationCountryCode":"ITA","taxpayerIdentificationNumber":"RSSMRA85T10A562S"}}""") { screen ->
        screen.node("Continue").config[SemanticsActions.OnClick].action!!()
        idle(500)

        val taxInfo = JSONObject(replies.single()).getJSONObject("taxInfo")
        assertEquals("RSSMRA85T10A562S", taxInfo.getString("taxpayerIdentificationNumber"))
    }

    /** The default flow: document, selfie, location, address and contacts in that order, to one reply with the data of each. */
    @Test
    fun defaultFlowRepliesTheDataOfEachStep() {
        camera()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89; time = System.currentTimeMillis() })
        start("""{"flowType":"defaultFlow","configuration":{"supportedCountries":[{"issuingCountry":"NLD",""" +
            """"idDocuments":[{"type":"passport","nationalities":["NLD"]}]}]}}""") { screen ->
            listOf("Start", "Netherl", "Netherlands", "Continue", "Passport", "Start scan", "Yes")
                .forEach { if (it == "Netherl") screen.type(it) else screen.tap(it) }
            // The front, then the tilted front (angled steps are on by default), taken by hand.
            screen.tap("Confirm")
            screen.tap("Scan document")
            await { texts(screen()).contains("Document details") }
            repeat(3) { screen.tap("Continue") }
            selfieFrames {
                screen.tap("Start")
                await { texts(screen()).contains("Share your location") }
            }
            screen.tap("Continue")
            await { texts(screen()).any { "Location access needed" in it } }
            screen.tap("Continue")
            screen.type("Germany")
            screen.tap("Continue")
            mapOf("Enter your postal code" to "10117", "Enter your house number" to "1",
                "Enter your street" to "Unter den Linden", "Enter your city" to "Berlin")
                .forEach { (placeholder, text) -> screen.field(placeholder).type(text) }
            screen.tap("Confirm")
            await { texts(screen()).contains("Contact details") }
            screen.field("name@example.com").type("anna@example.com")
            screen.field("Enter your phone number").type("612345678")
            screen.tap("Confirm")
            await { replies.isNotEmpty() }
        }
        scannerDone()

        val reply = JSONObject(replies.single())
        assertEquals(listOf("SPECI2014", "ANNA", "Berlin", "anna@example.com"), listOf(reply.getJSONObject("document").getString("number"),
            reply.getJSONObject("person").getString("firstName"), reply.getJSONObject("address").getString("city"),
            reply.getJSONObject("contacts").getString("email")))
        assertTrue(File(URI(reply.getJSONObject("selfie").getString("image"))).length() > 0)
        assertEquals("""{"latitude":52.37,"longitude":4.89}""", reply.getJSONObject("metadata").getJSONObject("location").toString())
    }

    /** Runs [block] on 120x160 camera frames of a white face on grey: straight, then turned to each side. */
    private fun selfieFrames(block: () -> Unit) {
        val application = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("vision.frames", listOf(Rect(35, 40, 85, 120), Rect(0, 40, 50, 120), Rect(70, 40, 120, 120), Rect(0, 40, 50, 120))
            .joinToString(",") { face ->
                val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).apply { drawColor(Color.rgb(90, 90, 90)); drawRect(face, Paint().apply { color = Color.WHITE }) }
                folder.newFile().apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
            })
        try {
            block()
        } finally {
            System.clearProperty("vision.frames")
        }
    }

    /**
     * An Italian ID card's document step, then the Italian TIN step: the details, then the scan of
     * the tax code card (two sides, each taken by hand), kept as a secondary document apart from the
     * ID card.
     */
    @Test
    fun anIdCardOfTheTaxationCountryAddsTheTinDocumentScan() {
        // The card's front, then its back with the MRZ.
        camera(null, "I<ITACA12345AB8<<<<<<<<<<<<<<<\n8501019F3103094ITA<<<<<<<<<<<4\nROSSI<<MARIA<<<<<<<<<<<<<<<<<<")
        kyc(documentFlow.replace("NLD", "ITA").replace("passport", "idCard").replace("\"documentFlow\"]", "\"documentFlow\",\"tinFlow\"]"),
            TIN_CONFIG) { screen ->
            screen.tap("Start")
            screen.type("Ital")
            screen.tap("Italy")
            screen.tap("Continue")
            screen.tap("ID card")
            screen.tap("Start scan")
            screen.tap("Yes")
            screen.tap("Scan document")
            screen.tap("Confirm")
            repeat(4) { screen.tap("Continue") }
            await { screen().any { SemanticsActions.OnImeAction in it.config } }
            val field = { screen().single { SemanticsActions.OnImeAction in it.config } }
            field().config[SemanticsActions.RequestFocus].action!!()
            field().type("RSSMRA85T10A562S")
            field().config[SemanticsActions.OnImeAction].action!!()
            screen.tap("Continue")
            screen.tap("Yes")
            await { texts(screen()).contains("Scan your tax code card") }
            screen.tap("Scan document")
            screen.tap("Confirm")
            screen.tap("Scan document")
            await { replies.isNotEmpty() }

            val reply = JSONObject(replies.single())
            assertEquals("ID_CARD", reply.getJSONObject("document").getString("type"))
            val tinDocument = reply.getJSONArray("secondaryDocuments").getJSONObject(0)
            assertEquals("TIN_REFERENCE_DOCUMENT", tinDocument.getString("type"))
            assertEquals(listOf("FRONT", "BACK"), (0..1).map { tinDocument.getJSONArray("images").getJSONObject(it).getString("fileSide") })
        }
        scannerDone()
    }

    @Test
    fun customDocumentFlowRepliesTheScannedDocumentAndPerson() {
        camera()
        kyc(documentFlow) { screen ->
            scanPassport(screen)
            // Details, nationality and names as scanned.
            repeat(3) { screen.tap("Continue") }
            await { replies.isNotEmpty() }

            val reply = JSONObject(replies.single())
            val document = reply.getJSONObject("document")
            assertEquals(listOf("PASSPORT", "SPECI2014", "2031-03-09"), listOf("type", "number", "expirationDate").map { document.getString(it) })
            val person = reply.getJSONObject("person")
            assertEquals(listOf("ANNA", "JANSEN", "FEMALE", "NLD", "1990-12-31"),
                listOf("firstName", "lastName", "gender", "nationalityCode", "birthDate").map { person.getString(it) })
            val image = document.getJSONArray("images").getJSONObject(0)
            assertEquals("FRONT", image.getString("fileSide"))
            assertTrue(File(URI(image.getString("image"))).length() > 0)
        }
        scannerDone()
    }

    @Test
    fun aNationalityTheDocumentIsNotIssuedToIsRejected() {
        camera()
        kyc(documentFlow) { screen ->
            scanPassport(screen)
            screen.tap("Continue")
            screen.type("German")
            screen.tap("🇩🇪 Germany")

            assertTrue(texts(screen()).contains("Your document shows a different nationality than the one you selected."))
            assertTrue(SemanticsProperties.Disabled in screen.node("Continue").config)
            assertEquals(emptyList<String>(), replies)
        }
        scannerDone()
    }

    @Test
    fun theCameraPermissionGivenAtTheScanStartsTheScan() {
        camera()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA)
        kyc(documentFlow) { screen ->
            startPassportScan(screen)
            // The type screen explains the permission; the scanner asks for it.
            screen.tap("Understood")
            await { shadowOf(orcaActivity).lastRequestedPermission != null }
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
            shadowOf(orcaActivity).lastRequestedPermission.let {
                orcaActivity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                    IntArray(it.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }

            // The scan starts again, on the scanner: not back on the type choice.
            screen.tap("Yes")
            await { texts(screen()).contains("Document details") }
        }
        scannerDone()
    }

    @Test
    @Config(shadows = [ShadowChipIsoDep::class])
    fun theChipReadRepliesTheChipsMrzAndDataGroups() = readChip("SPECI2014") { screen ->
        // The chip's summary, then the nationality (the chip's holder is of no listed one) and names.
        screen.tap("Continue")
        screen.type("Netherl")
        screen.tap("🇳🇱 Netherlands")
        repeat(2) { screen.tap("Continue") }
        await { replies.isNotEmpty() }

        val nfc = JSONObject(replies.single()).getJSONObject("document").getJSONObject("nfc")
        assertEquals("P<UTODOE<<JANE<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nSPECI20142UTO9012318F3103094<<<<<<<<<<<<<<<4", nfc.getString("mrz"))
        assertEquals(setOf("1", "2"), nfc.getJSONObject("dataGroups").keys().asSequence().toSet())
    }

    @Test
    @Config(shadows = [ShadowChipIsoDep::class])
    fun aChipIssuedForAnotherNumberShowsTheReadFailed() = readChip("SPECI2015") { screen ->
        await { texts(screen()).contains("Reading your document failed.") }

        assertTrue(texts(screen()).contains("Update details"))
        assertEquals(emptyList<String>(), replies)
    }

    /**
     * The document step with the chip read on a device with NFC on, to the chip held to it: a
     * passport chip issued for [number], born and expiring as the scanned passport. [steps] go on.
     */
    private fun readChip(number: String, steps: (() -> List<SemanticsNode>) -> Unit) {
        ChipStandIn.current = ChipStandIn.passport(number, "901231", "310309")
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(application)
        shadowOf(adapter).setEnabled(true)
        camera()
        // Passports issued since 2011 carry a chip.
        kyc(documentFlow.replace(""""includeNfcFlow":false""", """"includeNfcFlow":true""")
            .replace("""["NLD"]""", """["NLD"],"nfcIssueDate":"2011-01-01"""")) { screen ->
            scanPassport(screen)
            screen.tap("Continue")
            screen.tap("Start")
            await { texts(screen()).contains("Hold your document against the back of your phone") }
            shadowOf(adapter).dispatchTagDiscovered(ChipStandIn.tag())
            steps(screen)
        }
        scannerDone()
    }

    /** The flow steps of a document step for Dutch passports, followed by the step's config. */
    private val documentFlow = """["documentFlow"],"documentConfig":{"includeNfcFlow":false,"includeAngledSteps":false,""" +
        """"videoDuration":"default","supportedCountries":[{"issuingCountry":"NLD","idDocuments":[{"type":"passport","nationalities":["NLD"]}]}]}"""

    /**
     * From the intro to the document details: the Netherlands, a passport, and the camera showing a
     * passport whose MRZ is printed (the text beside the frame).
     */
    private fun scanPassport(screen: () -> List<SemanticsNode>) {
        startPassportScan(screen)
        screen.tap("Yes")
        await { texts(screen()).contains("Document details") }
        System.clearProperty("vision.frames")
    }

    /** From the intro to the passport's scan: the Netherlands, a passport, Start scan. */
    private fun startPassportScan(screen: () -> List<SemanticsNode>) {
        screen.tap("Start")
        screen.type("Netherl")
        screen.tap("Netherlands")
        screen.tap("Continue")
        screen.tap("Passport")
        screen.tap("Start scan")
    }

    /** Taps the control with [text] once the screen shows it, then lets the app react. */
    private fun (() -> List<SemanticsNode>).tap(text: String) {
        await { invoke().any { texts(listOf(it)).contains(text) && SemanticsActions.OnClick in it.config } }
        node(text).config[SemanticsActions.OnClick].action!!()
        repeat(5) { idle(100); Thread.sleep(20) }
    }

    /** Types into the picker's search field once the screen shows it. */
    private fun (() -> List<SemanticsNode>).type(text: String) {
        await { invoke().any { SemanticsActions.SetText in it.config } }
        invoke().first { SemanticsActions.SetText in it.config }.type(text)
        repeat(5) { idle(100); Thread.sleep(20) }
    }

    /**
     * The closed scanner's work that ends on other threads posts to the main thread: it must run
     * before the next test, or Compose's dispatcher waits on it forever.
     */
    private fun scannerDone() = repeat(20) {
        idle(100)
        Thread.sleep(50)
    }

    /** The scanner works on the camera's own thread: the clock and the real time both pass. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle(100)
            Thread.sleep(20)
        }
    }

    /**
     * Starts a custom flow of [flowSteps] (with [configuration]'s other keys) and hands [steps] the
     * current screen's semantics.
     */
    private fun kyc(flowSteps: String, configuration: String = "", steps: (() -> List<SemanticsNode>) -> Unit) =
        start("""{"flowType":"customFlow","configuration":{"flowSteps":$flowSteps$configuration}}""", steps)

    /** Starts startKyc with [config] and hands [steps] the current screen's semantics. */
    private fun start(config: String, steps: (() -> List<SemanticsNode>) -> Unit) {
        // Frames only as the clock advances: the intros' and the location screen's animations never end.
        ShadowChoreographer.setPaused(true)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { KycBridge().launch(caller, config, { replies += it }, { replies += it }) }
        Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().use { orca ->
            orcaActivity = orca.get()
            idle(500)
            steps { nodes(orca.get().window.decorView) }
        }
        // The closed activity's last frame callback must run, or Compose's frame clock stays waiting
        // on it in the next test.
        idle(1000)
    }

    private companion object {
        const val TIN_CONFIG = ""","tinConfig":{"taxationCountry":"it"}"""
    }

    /**
     * The camera, given as granted: a grey frame with a white card for each of [texts], with the
     * text printed on it where there is one (by default a passport's MRZ).
     */
    private fun camera(vararg texts: String? = arrayOf("P<NLDJANSEN<<ANNA<<<<<<<<<<<<<<<<<<<<<<<<<<<\nSPECI20142NLD9012318F3103094<<<<<<<<<<<<<<04")) {
        val application = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(application)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val frames = folder.newFolder()
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.GRAY); drawRect(20f, 20f, 140f, 100f, Paint().apply { color = Color.WHITE }) }
        texts.forEachIndexed { index, text ->
            File(frames, "f${index + 1}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            text?.let { File(frames, "f${index + 1}.txt").writeText(it) }
        }
        System.setProperty("vision.frames", frames.path)
    }

    /** Lets [ms] of the app's clock pass, with time for background work (the intro's animation loads) between frames. */
    private fun idle(ms: Long) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The last clickable node with [text]: a popup's button, not the one under it. */
    private fun (() -> List<SemanticsNode>).node(text: String) = invoke().last { texts(listOf(it)).contains(text) && SemanticsActions.OnClick in it.config }

    /** Focuses the fields with these placeholders in turn, each leaving the one before. */
    private fun (() -> List<SemanticsNode>).focusInTurn(vararg placeholders: String) = placeholders.forEach {
        field(it).config[SemanticsActions.RequestFocus].action!!()
        idle(100)
    }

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
