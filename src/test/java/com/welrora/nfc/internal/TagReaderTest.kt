/*
 * Runs the NFC scanner built by DaggerNfcComponent against ChipStandIn under Robolectric, with
 * ShadowChipIsoDep in place, and checks the step and error its callback reports for a given
 * security key. read sets the chip, builds a fresh scanner around the key, hands it
 * ChipStandIn.tag() and pumps the main looper until onError fires or ten seconds pass. Only
 * onError records an outcome, so a successful read and a timeout both return null and fail the
 * assertion.
 */
package com.welrora.nfc.internal

import androidx.activity.ComponentActivity
import android.os.Looper
import com.welrora.nfc.NfcScannerCallback
import com.welrora.nfc.NfcScannerConfig
import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerSecurityKey
import com.welrora.nfc.NfcScannerStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowChipIsoDep::class])
class TagReaderTest {

    /**
     * SimpleDateFormat places yy within 80 years before and 20 after now, so 740812 parses as 12
     * August 1974 and 120415 as 15 April 2012.
     */
    private val date = SimpleDateFormat("yyMMdd", Locale.US)

    /** Reads the stand-in chip with [key] through the scanner the NFC component builds; the error it ends in. */
    private fun read(key: NfcScannerSecurityKey): Pair<NfcScannerStep, NfcScannerError>? {
        // Set before the scanner is built, so each read starts on a new chip; its number and dates
        // equal those of the BAC key below.
        ChipStandIn.current = ChipStandIn(mapOf(0x0101 to byteArrayOf(0x61, 0x00)), "L898902C3", "740812", "120415")
        var outcome: Pair<NfcScannerStep, NfcScannerError>? = null
        val callback = object : NfcScannerCallback {
            override fun onSuccess(result: NfcScannerResult) = Unit
            override fun onError(step: NfcScannerStep, error: NfcScannerError) { outcome = step to error }
            override fun onStepUpdate(step: NfcScannerStep) = Unit
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scanner = DaggerNfcComponent.builder()
            .setModule(NfcModule(activity, NfcScannerConfig(key), null, callback))
            .build()
            .createNfcScanner()
        scanner.onTagDiscovered(ChipStandIn.tag())
        val deadline = System.currentTimeMillis() + 10_000
        // Main-looper work runs only when the looper is idled, so the loop idles it every 20 ms
        // until outcome is set or the deadline passes.
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    /**
     * A CAN can't open a chip without PACE (NOT_SUPPORTED, 1100 in the plugin); the right key opens
     * it, and a DG1 that doesn't parse fails the read (READ_FAILED).
     */
    @Test
    fun aCanWithoutPaceIsNotSupportedAndAnUnreadableDg1FailsTheRead() {
        assertEquals(
            NfcScannerStep.READING_DOCUMENT to NfcScannerError.NOT_SUPPORTED,
            read(NfcScannerSecurityKey.PaceKey("123456")),
        )
        assertEquals(
            NfcScannerStep.READING_DOCUMENT to NfcScannerError.READ_FAILED,
            read(NfcScannerSecurityKey.BacKey("L898902C3", date.parse("740812")!!, date.parse("120415")!!)),
        )
    }
}
