/*
 * Drives the QES loading screen. An idle event validates the access code read from the text
 * provider and passes a valid token to the remote-config listener. It then requests the signature
 * status, and a PENDING status finishes the flow with success. Leave and failure events both end
 * with a cancel effect. Worker failures go to the error handler with a retry callback that reruns
 * only the step that failed, and the view state never changes.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import com.welrora.sdk.internal.AccessCodeValidator.ValidateAccessCodeInput
import com.welrora.sdk.internal.AccessCodeValidator.ValidateAccessCodeResult
import com.welrora.sdk.internal.FinishEffect.FinishResultEffect.FinishCancel
import com.welrora.sdk.internal.FinishEffect.FinishResultEffect.FinishSuccess
import com.welrora.sdk.internal.LoadingState.FailureState
import com.welrora.sdk.internal.LoadingState.IdleState
import com.welrora.sdk.internal.LoadingState.SuccessState
import com.welrora.sdk.internal.QesError2.GenericFailure
import com.welrora.sdk.internal.QesError2.NetworkFailure
import com.welrora.sdk.internal.QesError2.Timeout
import com.welrora.sdk.internal.QesError2.WorkerError
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusInput
import com.welrora.sdk.internal.StringResource.LocalisedText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QesLoadingViewModel(
    private val repository: TextProvider,
    private val resultRepository: RemoteConfigListener,
    private val qesValidateAccessCodeWorker: AccessCodeValidator,
    private val getSignatureStatusWorker: SignatureStatusService,
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val analytics: AnalyticsSink<LoadingScreenTracker.LoadingEvent>,
    coroutineScope: CoroutineScope
) : BaseViewModel<LoadingState, AnimatedScreenState, FinishEffect>(coroutineScope) {

    /**
     * Builds an identical state on each call: waiting header, leave-sign back text and the spinner
     * animation.
     */
    override val viewStateProvider: () -> AnimatedScreenState = {
        AnimatedScreenState(
            title = LocalisedText(R.string.step_qes_waiting_header),
            backButtonText = LocalisedText(R.string.shared_button_leave_sign),
            lottieResId = R.raw.network_spinner_thick
        )
    }

    override fun handleEvent(event: LoadingState) {
        when (event) {
            is IdleState -> onStartRequested()
            is SuccessState -> onLeaveRequested()
            is FailureState -> onCancelRequested()
        }
    }

    private fun onStartRequested() {
        // EnterLoading is tracked before the asynchronous work starts, so it is logged even if
        // validation later fails.
        analytics.track(LoadingScreenTracker.LoadingEvent.EnterLoading)

        retrieveSignatureId()
    }

    private fun onLeaveRequested() {
        analytics.track(LoadingScreenTracker.LoadingEvent.BackAction)

        setEffect {
            FinishCancel
        }
    }

    /**
     * Cancelling reuses the leave path, so it also tracks BackAction and emits FinishCancel.
     */
    private fun onCancelRequested() {
        onLeaveRequested()
    }

    private fun retrieveSignatureId() {
        launch {
            // repository.text is read on each call, so a retry sends whatever text is current at
            // that moment.
            qesValidateAccessCodeWorker.validateAccessCode(ValidateAccessCodeInput(repository.text))
                .onSuccess {
                    handleValidationResult(it)
                }
                .onFailure {
                    // error() throws IllegalStateException, so a failure that is not a WorkerError
                    // crashes instead of reaching the error handler.
                    if (it !is WorkerError) {
                        error("Developer error. Workers only return `WorkerError`s.")
                    }
                    // On retry the whole validation runs again from the access code.
                    qesErrorHandler.handle(
                        error = it,
                        onRetry = { retrieveSignatureId() },
                        source = "loading"
                    )
                }
        }
    }

    /**
     * A rejected code is handed to the error handler without a retry callback, unlike worker
     * failures.
     */
    private fun handleValidationResult(result: ValidateAccessCodeResult) = when (result) {
        is ValidateAccessCodeResult.Valid -> {
            storeValidatedResult(result.token)
        }
        is ValidateAccessCodeResult.Rejected -> {
            qesErrorHandler.handle(
                error = GenericFailure,
                source = "loading"
            )
        }
    }

    private fun storeValidatedResult(result: SignatureToken) {
        // The token is handed over before the status request, so it stays stored even if that
        // request fails.
        resultRepository.onRemoteConfig(
            result
        )

        launch { fetchSignatureDetails(result.signatureId) }
    }

    /**
     * A retry calls this again with the same signatureId, so the access code is not validated a
     * second time.
     */
    private fun fetchSignatureDetails(signatureId: String) {
        launch {
            getSignatureStatusWorker.requestStatus(SignatureStatusInput(signatureId))
                .onSuccess {
                    handleSignatureStatus(it.status)
                }
                .onFailure {
                    if (it !is WorkerError) {
                        error("Developer error. Workers only return `WorkerError`s.")
                    }
                    qesErrorHandler.handle(
                        error = it,
                        onRetry = { fetchSignatureDetails(signatureId) },
                        source = "loading"
                    )
                }
        }

    }

    private fun handleSignatureStatus(status: SignatureStatus): Unit =
        when(status) {
            // PENDING is the only status that finishes with success. Every other status goes to
            // the error handler with source "loading".
            SignatureStatus.PENDING ->
                setEffect { FinishSuccess }
            SignatureStatus.KYC_REQUIRED ->
                qesErrorHandler.handle(error = NetworkFailure, source = "loading")
            SignatureStatus.REJECTED ->
                qesErrorHandler.handle(error = Timeout, source = "loading")
            else ->
                qesErrorHandler.handle(
                    error = WorkerError.QesErrorMessage("QesLoadingViewModel.unexpectedSignatureStatus"),
                    source = "loading"
                )
        }

    private companion object
}
