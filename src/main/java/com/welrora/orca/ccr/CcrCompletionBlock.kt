/*
 * Declares the callback that receives the CCR outcome, and assembles a CcrResult from a flow data
 * bundle.
 */
package com.welrora.orca.ccr

import com.welrora.core.DeviceMetadata
import com.welrora.sdk.internal.CcrFlowDataBundle

fun interface CcrCompletionBlock {
    fun onResult(result: Result<CcrResult>)
}

/**
 * Builds a new result on each read; if any piece is absent, error throws IllegalStateException.
 */
internal val CcrFlowDataBundle.ccrResult: CcrResult
    get() = CcrResult(
        image = selfieImage(),
        video = selfieVideo(),
        metadata = deviceMetadata(),
    )

/**
 * Location is mandatory, with no fallback coordinate.
 */
private fun CcrFlowDataBundle.deviceMetadata() =
    DeviceMetadata(
        coordinate = location ?: error(
            "FL developer error. Data bundle doesn't contain all necessary data: deviceMetadata"
        )
    )

private fun CcrFlowDataBundle.selfieImage() =
    selfieScannerResult?.image?.full ?: error(
        "FL developer error. Data bundle doesn't contain all necessary data: selfieImage"
    )

private fun CcrFlowDataBundle.selfieVideo() =
    selfieScannerResult?.videoRecording?.copy() ?: error(
        "FL developer error. Data bundle doesn't contain all necessary data: selfieVideoRecording"
    )
