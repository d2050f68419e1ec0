package com.welrora.sdk.internal

import android.graphics.Rect
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning
import kotlinx.coroutines.CoroutineScope

/**
 * Adapts the selfie scanner's callback and data-source interfaces to delegate. Everything is
 * forwarded except success, which this class handles itself.
 */
internal class SelfieScannerBridge(
    val delegate: ComposerHandle,
    private val uploadHandler: SelfieUploadHandler,
    private val coroutineScope: CoroutineScope,
) : SelfieScannerCallback,
    SelfieScannerDataSource {

    override val config: SelfieScannerConfig
        get() = delegate.config

    override val faceDetectionArea: Rect
        get() = delegate.faceDetectionArea

    override fun onWarnings(warnings: List<SelfieScannerWarning>) {
        delegate.onWarnings(warnings)
    }

    override fun onFail(error: SelfieScannerError) {
        delegate.onFail(error)
    }

    /**
     * The selfie is uploaded first; the delegate's own success runs only once it is accepted.
     */
    override fun onSuccess(result: SelfieScannerResult) {
        with(uploadHandler) { coroutineScope.upload(delegate, result) }
    }

    // Pass through
    override fun onStepUpdate(step: SelfieScannerStep) {
        return delegate.onStepUpdate(step)
    }

    companion object
}
