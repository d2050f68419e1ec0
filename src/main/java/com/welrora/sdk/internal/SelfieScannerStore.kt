/*
 * Keeps the latest selfie scanner result and mirrors it into the shared flow data bundle. It also
 * supplies a fixed scanner configuration that uses video-only recording and a head-turn liveness
 * check.
 */
package com.welrora.sdk.internal

import com.welrora.vision.RecordingType
import com.welrora.vision.selfie.LivenessCheckType
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult

internal class SelfieScannerStore(
    private val dataBundle: CcrFlowDataBundle
) : AccountStore {

    var result: SelfieScannerResult? = null
        set(value) {
            // Setting the result also copies it and its metadata location into the bundle. A null
            // result, or a result without metadata, leaves the bundle's location null.
            field = value
            dataBundle.selfieScannerResult = value
            dataBundle.location = value?.metadata?.location
        }

    val config: SelfieScannerConfig = SelfieScannerConfig(
        false,
        RecordingType.VIDEO_ONLY,
        LivenessCheckType.HEAD_TURN
    )

    override fun getSelfieScannerResult(): SelfieScannerResult? = result

    override fun getSelfieScannerConfig(): SelfieScannerConfig = config

    override fun setSelfieScannerResult(selfieResult: SelfieScannerResult?) {
        result = selfieResult
    }
}
