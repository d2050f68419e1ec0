package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult
import kotlinx.coroutines.launch

internal class SelfieResultHandler(
    private val repository: SelfieRepository,
    private val uploadSelfieWorker: Coordinator,
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val selfieScannerErrorHandler: ErrorHandler<VerificationError>,
) : SelfieResultListener {

    override fun NavigationScope.onSelfieResult(result: SelfieScannerResult) {
        // Each call, including the retry after a QES worker error, starts a new coroutine in the
        // navigation scope instead of waiting for the upload.
        launch { processSelfieResult(result) }
    }

    suspend fun NavigationScope.processSelfieResult(
        result: SelfieScannerResult
    ) {
        // The full-size image is uploaded under the current session id. A Success outcome moves
        // the flow on. A Failure outcome is shown as a not-same-person error whose retry returns
        // to the scan. A failed upload re-runs this same result.
        uploadSelfieWorker.upload(Coordinator.Request(repository.sessionId(), result.image.full))
            .onSuccess { outcome ->
                when (outcome) {
                    is Coordinator.Outcome.Success -> navigationEvents().dispatch(NavigationEvent.Selfie.Completed(result))
                    is Coordinator.Outcome.Failure -> selfieScannerErrorHandler.handle(
                        error = VerificationError.Selfie.NotSamePersonError,
                        analyticsIdentifier = "selfie_scan",
                        onRetry = { navigationEvents().dispatch(NavigationEvent.Selfie.Retry) }
                    )
                }
            }
            .onFailure { error ->
                when (error) {
                    is QesError2.WorkerError -> qesErrorHandler.handle(
                        error = error,
                        analyticsIdentifier = "selfie_scan",
                        onRetry = {
                            onSelfieResult(result) // Try again!
                        }
                    )

                    else -> throw IllegalStateException("Developer error. Workers only return `WorkerError`s.")
                }
            }
    }
}
