package com.welrora.adapters.nfc

import android.content.pm.PackageManager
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
import com.welrora.nfc.internal.ChipStandIn
import com.welrora.nfc.internal.ShadowChipIsoDep
import com.welrora.orca.core.internal.activity.OrcaActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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
import java.net.URI
import java.time.Duration

/**
 * startStandaloneNfc through NfcBridge: the NFC flow in OrcaActivity, and a passport chip stand-in
 * (issued for C01X00T47, born 1964-08-12, expiring 2031-10-31) or a driving licence chip held to the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowChipIsoDep::class])
class NfcBridgeTest {

    private val replies = mutableListOf<String>()
    private var orca: ActivityController<OrcaActivity>? = null
    private val passport = ChipStandIn.passport("C01X00T47", "640812", "311031")

    @After
    fun stop() {
        orca?.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Opens the flow for [input], holds [chip] to the device and returns the reply. */
    private fun read(chip: ChipStandIn, input: String, vararg taps: String): String {
        // Frames only as the clock advances: the instruction animation never ends.
        ShadowChoreographer.setPaused(true)
        ChipStandIn.current = chip
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(application)
        shadowOf(adapter).setEnabled(true)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { NfcBridge().launch(caller, input, { replies += it }, { replies += it }) }
        val orca = Robolectric.buildActivity(OrcaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { orca = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(adapter).dispatchTagDiscovered(ChipStandIn.tag())
        val taps = taps.toMutableList()
        val end = System.currentTimeMillis() + 60_000
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            taps.firstOrNull()?.let { text -> if (tap(orca.get(), text)) taps.removeAt(0) }
        }
        return replies.single()
    }

    /** Taps the Compose node showing [text], as a finger would; false while there is none. */
    private fun tap(activity: OrcaActivity, text: String): Boolean {
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val node = views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.firstOrNull {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** The mrtdDefault input for the passport [documentNumber], born 1964-08-12, expiring 2031-10-31. */
    private fun passportInput(documentNumber: String) = """{"nfcType":"mrtdDefault","configuration":{"documentType":"passport",""" +
        """"documentNumber":"$documentNumber","birthDate":"1964-08-12","expiryDate":"2031-10-31"}}"""

    /** The group numbers of the reply's data groups, in order. */
    private fun groups(reply: JSONObject) = reply.getJSONArray("nfcDataGroups").let { groups ->
        List(groups.length()) { groups.getJSONObject(it).getInt("groupNumber") }
    }

    /** The chip opens with BAC and serves DG1 and DG2 under secure messaging. */
    @Test
    fun theRightKeyRepliesTheChipsMrzPhotoAndDataGroups() {
        val reply = JSONObject(read(passport, passportInput("C01X00T47")))
        assertEquals("C01X00T47", reply.getJSONObject("mrzInfo").getString("documentNumber"))
        assertTrue(File(URI(reply.getString("image"))).length() > 0)
        assertEquals(listOf(1, 2), groups(reply))
    }

    /** The chip refuses another document number; the popup's only button ends the flow. */
    @Test
    fun aWrongKeyRepliesWrongUnlockKeyAfterThePopup() {
        assertEquals("""{"errorCode":1101,"errorDescription":"Wrong Nfc UnlockKey"}""", read(passport, passportInput("C01X00T48"), "Cancel"))
    }

    /** A chip issued with a CAN opens with PACE and serves its files under AES secure messaging. */
    @Test
    fun aCanOpensTheChipWithPace() {
        val chip = ChipStandIn.passport("C01X00T47", "640812", "311031", can = "123456")
        val reply = JSONObject(read(chip, """{"nfcType":"mrtdCan","configuration":{"documentType":"passport","canNumber":"123456"}}"""))
        assertEquals("C01X00T47", reply.getJSONObject("mrzInfo").getString("documentNumber"))
    }

    /** A driving licence chip opens with BAP from the licence's MRZ and serves DG1 and DG6 under secure messaging. */
    @Test
    fun aDrivingLicenceChipRepliesItsHolderPhotoAndDataGroups() {
        val mrz = "D1NLD15094962111659VW87XK84X33"
        val reply = JSONObject(read(ChipStandIn.licence(mrz), """{"nfcType":"idlMrz","configuration":{"mrz":"$mrz"}}"""))
        val holder = reply.getJSONObject("idlInfo")
        assertEquals(
            listOf("ANNA", "JANSEN", "1990-03-12", "5094962111"),
            listOf("firstName", "lastName", "birthDate", "documentNumber").map { holder.getString(it) }
        )
        assertTrue(File(URI(reply.getString("image"))).length() > 0)
        assertEquals(listOf(1, 6), groups(reply))
    }
}
