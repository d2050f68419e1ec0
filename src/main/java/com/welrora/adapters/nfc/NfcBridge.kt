package com.welrora.adapters.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcManager
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.nfc.NfcLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The NfcBridge class is responsible for managing NFC operations.
 * It implements the Bridge interface.
 */
class NfcBridge  : Bridge {

    /**
     * Get the CoroutineScope for the NfcBridge class.
     * @param activity The Activity to get the CoroutineScope for.
     * @return The CoroutineScope for the NfcBridge class.
     */
    override fun getCoroutineScope(activity: Activity): CoroutineScope = super.getCoroutineScope(activity)

    /**
     * Launch the NfcBridge.
     * @param activity The Activity to launch from.
     * @param configJson The configuration JSON for the NfcBridge.
     * @param onSuccess The callback to run on success.
     * @param onFailure The callback to run on failure.
     */
    override suspend fun launch(activity: Activity, configJson: String,
                                onSuccess: (String) -> Unit, onFailure: (String) -> Unit) {
        // A new processor per launch, so path state from an earlier config never carries over.
        val inputProcessor = NfcInputProcessorImpl()
        // Parsing errors are thrown here, before the scanner starts, and reach the caller rather
        // than onFailure.
        val nfcConfig = inputProcessor.fromJson(configJson)

        NfcLauncher.launch(activity, nfcConfig) { nfcResult ->
            getCoroutineScope(activity).launch {
                // Only JsonError is turned into a failure payload for onFailure.
                try {
                    val editorResultJson =
                        NfcOutputProcessorImpl(activity).handle(nfcResult, nfcConfig)
                    onSuccess.invoke(editorResultJson)
                } catch (ex: JsonError) {
                    val failJson = ex.toFailJson()
                    onFailure.invoke(failJson.toString())
                }
            }
        }
    }

    /**
     * Check if NFC is available on the device.
     * @param context The Context to check for NFC availability.
     * @return True if NFC is available, false otherwise.
     */
    fun isNfcAvailable(context: Context): Boolean {
        // The nullable cast lets a device without an NFC service return false instead of failing
        // the cast. A null default adapter also counts as no NFC.
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager?
        return nfcManager != null && nfcManager.defaultAdapter != null
    }
}
