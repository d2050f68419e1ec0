/*
 * Exercises the Fourthline plugin's screenless actions through a CordovaHost. call sends an action
 * name with its arguments as a JSONArray, and reply waits for the given number of plugin results
 * and takes the last one. Each result carries ok, message, callbackId and keepCallback, and the
 * tests compare message with the exact JSON the page would receive. Each action here is sent one
 * argument, an empty string where no data is needed, because an action sent none is answered with
 * error -1. KycResultHolder is a static holder that the tests set and read directly.
 */
package com.welrora.cordovaplugin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.torbetia.wuplus.eu.CordovaHost
import com.welrora.core.FourthlineFileManager
import com.welrora.kyc.KycInfo
import com.welrora.scanners.KycResultHolder
import com.welrora.sdk.internal.LoadingScreenTracker
import com.welrora.sdk.internal.LoadingScreenTracker.LoadingEvent
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import java.io.File

/**
 * The actions that answer without a screen, sent as the web page sends them: through Cordova's
 * PluginManager to the Fourthline plugin that config.xml registers.
 */
@RunWith(RobolectricTestRunner::class)
class FourthlineTest {

    private val host = CordovaHost()

    /**
     * The value exec returns is the call's callback id, which the analytics test matches against
     * the event's callbackId.
     */
    private fun call(action: String, vararg args: Any) = host.exec("Fourthline", action, JSONArray(args.toList()))

    private fun reply(count: Int = 1) = host.awaitReplies(count).last()

    @Test
    fun anActionWithoutItsArgumentRepliesMinusOne() {
        // No argument at all, not even an empty string.
        call("isNfcAvailable")
        val reply = reply()
        assertFalse(reply.ok)
        assertEquals("""{"errorCode":-1,"errorDescription":"Check provided args"}""", reply.message)
    }

    @Test
    fun isNfcAvailableWithAnAdapter() {
        // The package manager must report the NFC feature and the shadow must report NFC hardware
        // for an adapter to exist.
        shadowOf(host.activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        call("isNfcAvailable", "")
        assertEquals("""{"isNfcAvailable":true}""", reply().message)
    }

    @Test
    fun validateKycRepliesTheValidation() {
        call("validateKyc", """{"provider":{"name":"Bank","clientNumber":"1"},"person":{"firstName":"Anna","lastName":"Rossi","gender":"female"}}""")
        assertEquals("""{"isValid":true,"errors":{}}""", reply().message)
    }

    @Test
    fun locationIsRequested() {
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A GPS fix stamped with the current time, for the location request to pick up.
        shadowOf(host.activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.37; longitude = 4.89; time = System.currentTimeMillis() })
        call("requestAuthorizationAndLocation", "")
        assertEquals("""{"latitude":52.37,"longitude":4.89}""", reply().message)
    }

    @Test
    fun analyticsObserverGetsEachEventOnItsCallback() {
        // Analytics gets its tenant and user before the observer is set.
        call("initializeAnalytics", """{"tenantId":"Ten-ABCDE_1234FL","userId":"user-1"}""")
        val observer = call("setAnalyticsObserver", "")
        // A new LoadingScreenTracker still reaches the observer, so events do not depend on a
        // particular tracker instance.
        LoadingScreenTracker().track(LoadingEvent.EnterLoading)

        val replies = host.awaitReplies(2)
        // Of the two replies, one is final with an empty message; the other keeps its callback
        // open and carries the event.
        assertEquals("", replies.single { !it.keepCallback }.message)
        val event = replies.single { it.keepCallback }
        assertEquals(observer, event.callbackId)
        assertEquals("""{"eventName":"orca_enter_loading_screen","attributes":{}}""", event.message)
    }

    @Test
    fun deleteFourthlineFilesRepliesAfterDeleting() {
        // A file made in the Fourthline directory, so there is something to delete.
        val file = File(FourthlineFileManager.getFourthlineDirectory(host.activity), "selfie.jpg")
            .apply { parentFile!!.mkdirs(); writeText("x") }
        call("deleteFourthlineFiles", "")
        assertEquals("", reply().message)
        // The reply comes only after deleting, so the file is already gone when it is checked.
        assertFalse(file.exists())
    }

    @Test
    fun anActivityResultClearsTheHeldKycResult() {
        KycResultHolder.kycInfo = KycInfo()
        val plugin = host.pluginManager.getPlugin("Fourthline")
        // Any activity result with request code 7 and this plugin as receiver, to reach the
        // plugin's result handling.
        plugin.cordova.startActivityForResult(plugin, Intent(Intent.ACTION_VIEW), 7)
        shadowOf(host.activity).receiveResult(shadowOf(host.activity).nextStartedActivity, Activity.RESULT_OK, null)
        val end = System.currentTimeMillis() + 5000
        // The holder may be cleared off the test thread, so it is polled for up to five seconds.
        while (KycResultHolder.kycInfo != null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertNull(KycResultHolder.kycInfo)
    }
}
