package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate
import com.welrora.sdk.internal.SignatureSubmitter.SubmitResult
import kotlinx.coroutines.launch

/**
 * Finishes the signing flow's location step: the signature is started with the position found,
 * and the flow goes on once the server has taken it.
 */
internal class LocationFlowHandler(
    private val uiStateProvider: LeaveSignViewModel,
    private val startSignatureWorker: SignatureSubmitter,
    private val repository: TextPair,
    private val qesErrorHandler: ErrorHandler<QesError2>,
) : LocationListener {

    /**
     * A failed request can be retried with the same position; a refused signature ends the flow
     * through the error handler.
     */
    override fun DocumentScope.showLocation(location: Coordinate) {
        launch {
            startSignatureWorker.submit(SignatureSubmitter.Input(repository.firstText, location, repository.secondText))
                .onSuccess { result ->
                    when (result) {
                        // The QES location coordinator takes CancelEvent to the selfie intro.
                        SubmitResult.Pending, SubmitResult.Approved -> navigate { ScreenEvent2.FlowEvent.CancelEvent }
                        SubmitResult.Rejected2 -> qesErrorHandler.handle(QesError2.Timeout, SOURCE)
                        // The signature needs a KYC first.
                        SubmitResult.Failed -> qesErrorHandler.handle(QesError2.NetworkFailure, SOURCE)
                    }
                }
                .onFailure {
                    if (it !is QesError2.WorkerError) {
                        error("Developer error. Workers only return `WorkerError`s.")
                    }
                    qesErrorHandler.handle(it, SOURCE) { showLocation(location) }
                }
        }
    }

    private companion object {
        const val SOURCE = "location_scanner"
    }
}
