package com.welrora.sdk.internal

import com.welrora.vision.RecordingType
import com.welrora.vision.selfie.LivenessCheckType
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

internal class SelfieScannerStore(
    private val dataBundle: CcrFlowDataBundle
) : SelfieScannerContract.AccountStore {

    /**
     * Each write also goes to the bundle, so setting null clears the stored selfie result and its
     * location.
     */
    override var result: SelfieScannerResult? = null
        set(value) {
            field = value
            dataBundle.selfieScannerResult = value
            dataBundle.location = value?.metadata?.location
        }

    override val config: SelfieScannerConfig = SelfieScannerConfig(
        false,
        RecordingType.VIDEO_ONLY,
        LivenessCheckType.HEAD_TURN
    )
}
