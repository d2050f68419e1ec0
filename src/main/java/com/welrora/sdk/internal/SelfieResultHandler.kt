package com.welrora.sdk.internal

import com.welrora.vision.selfie.SelfieScannerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelfieResultHandler(
    private val repository: Labeled,
    private val uploadSelfieWorker: Coordinator,
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val selfieScannerErrorHandler: ErrorHandler<VerificationError>,
) : SelfieUploadHandler {

    override fun upload(selfieCoordinator: ComposerHandle, result: SelfieScannerResult) {
        // Each call, including the retry after a QES worker error, starts a new coroutine in the
        // screen's scope instead of waiting for the upload.
        selfieCoordinator.coroutineScope.launch { processSelfieResult(selfieCoordinator, result) }
    }

    suspend fun CoroutineScope.processSelfieResult(
        selfieCoordinator: ComposerHandle,
        result: SelfieScannerResult
    ) {
        // The full-size image is uploaded under the current session id. A Success outcome moves
        // the flow on. A Rejected outcome is shown as a not-same-person error whose retry returns
        // to the selfie intro. A failed upload re-runs this same result.
        uploadSelfieWorker.upload(Coordinator.Request(repository.label, result.image.full))
            .onSuccess { outcome ->
                when (outcome) {
                    is Coordinator.Result.Success -> selfieCoordinator.onSuccess(result)
                    is Coordinator.Result.Rejected -> selfieScannerErrorHandler.handle(
                        error = VerificationError.NotSamePersonError,
                        source = "selfie_scan",
                        onRetry = { selfieCoordinator.handleEvents(ComposerHandle.Event.Close) }
                    )
                }
            }
            .onFailure { error ->
                when (error) {
                    is QesError2.WorkerError -> qesErrorHandler.handle(
                        error = error,
                        source = "selfie_scan",
                        onRetry = {
                            upload(selfieCoordinator, result) // Try again!
                        }
                    )

                    else -> throw IllegalStateException("Developer error. Workers only return `WorkerError`s.")
                }
            }
    }
}
