package com.welrora.adapters.nfc

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class NfcBridgeTest {

    /** isNfcAvailable answers whether the device has an NFC adapter. */
    @Test
    fun nfcIsAvailableWithAnAdapter() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        assertEquals(true, NfcBridge().isNfcAvailable(context))
    }
}
