/*
 * Drives the wallet plugin under Robolectric through CordovaHost the way page script would, and
 * checks its replies: wallet creation, push and plain tokenization, token selection and deletion
 * seen by a data-changed listener, the default NFC payment check and request, and a
 * missing-argument error. Calls that open the wallet screen are completed by building that
 * activity, clicking its Confirm view and handing its result back to the host activity. Replies
 * can arrive from other threads, so the helpers wait on the host's reply list instead of reading
 * it right after exec.
 */
package com.plugin.googlepay

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.nfc.cardemulation.CardEmulation
import android.view.View
import com.google.android.gms.tapandpay.WalletScreen
import com.torbetia.wuplus.eu.CordovaHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCardEmulation

@RunWith(RobolectricTestRunner::class)
class GooglePayIssuerTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own host and
     * activity.
     */
    private val host = CordovaHost()

    /** Sends one call and returns its own reply, which a data listener's replies may come before. */
    private fun call(action: String, arg: Any? = null): CordovaHost.Reply {
        // A missing argument sends an empty array, so the plugin receives no arguments.
        val id = host.exec("GooglePayIssuer", action, JSONArray().apply { arg?.let { put(it) } })
        // Waits for one more reply at a time, at most five times (about 25 s with the default
        // timeout), since listener replies can fill a count before this call's reply comes.
        repeat(5) { if (host.replies.none { it.callbackId == id }) host.awaitReplies(host.replies.size + 1) }
        // Takes the newest reply carrying this call's id.
        return host.replies.last { it.callbackId == id }
    }

    /** Confirms the wallet screen the plugin started and returns the plugin's reply. */
    private fun confirmWalletScreen(): CordovaHost.Reply {
        tapConfirm()
        // Expects the screen's result to add exactly one reply and returns it as the newest.
        return host.awaitReplies(host.replies.size + 1).last()
    }

    /** Opens the wallet screen the plugin started, taps Confirm and hands its result back through Cordova. */
    private fun tapConfirm() {
        // No count can be reached, so this is a 300 ms wait that still idles the main looper and
        // drains replies.
        host.awaitReplies(Int.MAX_VALUE, 300) // lets a screen started from Cordova's thread pool arrive
        val request = shadowOf(host.activity).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(WalletScreen::class.java, request.intent).setup().get()
        // single() fails the test unless exactly one view shows the text Confirm.
        ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "Confirm", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Delivers the screen's result code and intent to the host activity as the answer to the
        // plugin's request.
        shadowOf(host.activity).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun activeWalletIdFailsWithNoWalletAndAnswersAfterCreateWallet() {
        // Before any wallet exists the call answers with message 15002.
        assertEquals("15002", call("getActiveWalletID").message)

        host.exec("GooglePayIssuer", "createWallet")
        val created = confirmWalletScreen()
        // Creation answers OK and keeps its callback.
        assertEquals(true to true, created.ok to created.keepCallback)

        assertEquals(true, call("getActiveWalletID").ok)
    }

    @Test
    fun pushTokenizeAddsTheTokenTheScreenConfirms() {
        val card = JSONObject(mapOf("tsp" to "TOKEN_PROVIDER_VISA", "tokenReferenceId" to "unknown"))
        val address = JSONObject(listOf("Name", "Address1", "Address2", "Locality", "AdministrativeArea", "CountryCode",
            "PostalCode", "PhoneNumber").associateWith { "x" })
        val push = host.exec("GooglePayIssuer", "pushTokenize", JSONArray().put(JSONObject(mapOf("opc" to "card-1",
            "tsp" to "TOKEN_PROVIDER_VISA", "network" to "Visa", "displayName" to "Visa", "lastDigits" to "1234", "address" to address))))
        // A status poll while the wallet screen is open leaves the screen's result to pushTokenize.
        assertEquals("""{"tokenStatus":"TAP_AND_PAY_TOKEN_NOT_FOUND","isSelected":false}""", call("getTokenStatus", card).message)
        val tokenId = confirmWalletScreen()
        assertEquals(true to push, tokenId.ok to tokenId.callbackId)

        // The pushTokenize reply message is the new token reference id, so the same card now finds
        // an active token.
        card.put("tokenReferenceId", tokenId.message)
        assertEquals("""{"tokenStatus":"TOKEN_STATE_ACTIVE","isSelected":false}""", call("getTokenStatus", card).message)
    }

    @Test
    fun tokenizeSelectAndDeleteChangeTheTokenAndTellTheListener() {
        // The change notices carry this id; the last assertion counts them.
        val listener = host.exec("GooglePayIssuer", "registerDataChangedListener")
        val card = JSONObject(mapOf("tsp" to "TOKEN_PROVIDER_VISA", "tokenReferenceId" to "token-1"))
        host.exec("GooglePayIssuer", "tokenize", JSONArray().put(JSONObject(mapOf("tokenRefId" to "token-1",
            "tsp" to "TOKEN_PROVIDER_VISA", "network" to "Visa", "displayName" to "Visa"))))
        assertEquals(true, confirmWalletScreen().ok)
        // The first reply in the list is the listener's notice, ahead of the tokenize answer.
        assertEquals(listener, host.replies.first().callbackId)

        assertEquals(true, call("requestSelectToken", card).ok)
        // Selecting opens a wallet screen as well; confirming it is what makes the token selected.
        tapConfirm()
        assertEquals("""{"tokenStatus":"TOKEN_STATE_ACTIVE","isSelected":true}""", call("getTokenStatus", card).message)

        assertEquals(true, call("requestDeleteToken", card).ok)
        tapConfirm()
        assertEquals("""{"tokenStatus":"TAP_AND_PAY_TOKEN_NOT_FOUND","isSelected":false}""", call("getTokenStatus", card).message)
        // The listener hears every change: the token added, selected and deleted.
        assertEquals(3, host.replies.count { it.callbackId == listener })
    }

    @Test
    fun defaultNfcPaymentIsReadFromCardEmulationAndRequestedFromTheUser() {
        // With both NFC features declared and no default payment service set, the check answers
        // false.
        shadowOf(host.activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(host.activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        assertEquals("false", call("checkDefaultNFCPayment").message)
        val wallet = ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.hce.service.TpHceService")
        // Setting the wallet service as the payment default turns the answer to true.
        ShadowCardEmulation.setDefaultServiceForCategory(wallet, CardEmulation.CATEGORY_PAYMENT)
        assertEquals("true", call("checkDefaultNFCPayment").message)

        host.exec("GooglePayIssuer", "setAsDefaultNFCPayment")
        host.awaitReplies(Int.MAX_VALUE, 300)
        val request = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, request.intent.action)
        // Cancelling the change-default activity leads to a reply with message Canceled.
        shadowOf(host.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Canceled", host.awaitReplies(host.replies.size + 1).last().message)
    }

    @Test
    fun pushTokenizeWithoutAddressAnswersTheMissingKey() {
        // The object is the whole argument and lacks an address key, so the reply carries the JSON
        // library's missing-key message.
        val reply = call("pushTokenize", JSONObject(mapOf("opc" to "c", "tsp" to "t", "network" to "n", "displayName" to "d", "lastDigits" to "1")))
        assertEquals(false to "No value for address", reply.ok to reply.message)
    }
}
