package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.vision.selfie.SelfieScannerWarning

/**
 * Provides the states of the selfie scanner screen.
 */
internal interface SelfieScannerContract : InitialStateProvider<ScanScreenContent> {

    val defaultState: ScanScreenContent

    /**
     * firstState and secondState are typed as liveness content, unlike the other states.
     */
    val firstState: ScanScreenContent.MaskedScanContent.LivenessModeContent

    val secondState: ScanScreenContent.MaskedScanContent.LivenessModeContent

    val resetState: ScanScreenContent

    /**
     * Member extension: callers need a SelfieScannerContract in scope, e.g. via with(contract).
     */
    fun ScanScreenContent.withState(): ScanScreenContent

    /**
     * Create screen state with image.
     */
    fun withImage(image: Bitmap): ScanScreenContent

    /**
     * Create screen state with warning.
     */
    fun withWarning(warning: SelfieScannerWarning): ScanScreenContent
}
