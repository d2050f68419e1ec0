package com.welrora.nfc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.nfc.NfcAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.welrora.nfc.internal.DaggerNfcComponent
import com.welrora.nfc.internal.NfcModule

/**
 * Reads the chip of a document held to the device while this is composed, with the key of
 * [config], and reports to [callback]. A device without NFC, or with NFC switched off, is reported
 * as an error at once. Leaving the composition stops the read.
 */
@Composable
fun NfcScanner(
    config: NfcScannerConfig,
    extraConfig: ExtraNfcScannerConfig? = null,
    callback: NfcScannerCallback,
) {
    val activity = LocalContext.current.findActivity()
    DisposableEffect(config, extraConfig, callback) {
        val component = DaggerNfcComponent.builder()
            .setModule(NfcModule(activity, config, extraConfig, callback))
            .build()
        val adapter = component.createNfcAdapter()
        val scanner = when {
            adapter == null -> {
                component.createCallbackProxy().onError(NfcScannerStep.CONNECTING, NfcScannerError.NOT_SUPPORTED, null)
                null
            }
            !adapter.isEnabled -> {
                component.createCallbackProxy().onError(NfcScannerStep.CONNECTING, NfcScannerError.NFC_DISABLED, null)
                null
            }
            else -> component.createNfcScanner().also { scanner ->
                adapter.enableReaderMode(activity, scanner, READER_FLAGS, null)
            }
        }
        onDispose {
            if (scanner != null) {
                adapter?.disableReaderMode(activity)
                scanner.cancel()
            }
        }
    }
}

private const val READER_FLAGS =
    NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("NfcScanner needs an Activity context")
}
