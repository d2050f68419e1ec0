/*
 * Adapts the selfie scanner's callback and data-source interfaces, plus a listener for scanner
 * effects, onto one ComposerHandle. Config, face detection area, warnings, failures, step updates
 * and effects are forwarded unchanged to the delegate. Only success adds logic: it stops
 * interaction, navigates with Completed, sets a state carrying the full image and then hands the
 * result to the upload handler.
 */
package com.welrora.sdk.internal

import android.graphics.Rect
import com.welrora.vision.selfie.SelfieScannerCallback
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerDataSource
import com.welrora.vision.selfie.SelfieScannerError
import com.welrora.vision.selfie.SelfieScannerResult
import com.welrora.vision.selfie.SelfieScannerStep
import com.welrora.vision.selfie.SelfieScannerWarning

internal class SelfieScannerBridge(
    val delegate: ComposerHandle,
    private val uploadHandler: SelfieUploadHandler,
) : EventListener<ScannerEffect>,
    SelfieScannerCallback,
    SelfieScannerDataSource {

    /**
     * These are getters, so the delegate's current value is read again on every access.
     */
    override val config: SelfieScannerConfig
        get() = delegate.config

    override val faceDetectionArea: Rect
        get() = delegate.faceDetectionArea

    /**
     * Stateless provider that always yields NavigationEvents.Completed.
     */
    private object SuccessStateProvider : () -> NavigationEvents {
        override fun invoke(): NavigationEvents {
            return NavigationEvents.Completed
        }
    }

    override fun onWarnings(warnings: List<SelfieScannerWarning>) {
        delegate.onWarnings(warnings)
    }

    override fun onFail(error: SelfieScannerError) {
        delegate.onFail(error)
    }

    override fun onSuccess(result: SelfieScannerResult) {
        // The order is to stop interaction, navigate, set the image state and then start the
        // upload.
        delegate.stopInteraction()

        // SuccessStateProvider() invokes the object, so onNavigate receives
        // NavigationEvents.Completed itself, not the provider.
        delegate.navigator().onNavigate(SuccessStateProvider())

        // The state is passed as a lambda, so withImage runs whenever the presenter invokes it.
        delegate.presenter().setState {
            delegate.stateFactory().withImage(result.image.full)
        }

        uploadHandler.upload(delegate, result)
    }

    override fun onEvent(event: ScannerEffect) {
        delegate.onEvent(event)
    }

    // Pass through
    override fun onStepUpdate(step: SelfieScannerStep) {
        return delegate.onStepUpdate(step)
    }

    companion object
}
