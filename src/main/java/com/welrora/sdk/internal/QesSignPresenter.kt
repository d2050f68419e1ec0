/*
 * Drives a one-time-code signing screen. Each user event from onEvent logs an analytics event,
 * rewrites the view state through the reducer and may emit a dialog effect. Confirming sends the
 * entered code to the verifier, and resending asks the signature service for a new code. Both run
 * in coroutines launched on the presenter's scope and send failures to one of two error handlers.
 * One countdown job, held in scanJob, ticks the resend timer; scan and resend requests restart it,
 * and a verified code cancels it.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class QesSignPresenter(
    private val uiStateProvider: SignStateReducer,
    private val qesSignRepository: NamedValues,
    private val qesUserConfirmationWorker: OtpVerifier,
    private val qesResendOtpWorker: SignatureService,
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val qesSignErrorHandler: ErrorHandler<OrcaError>,
    private val analytics: AnalyticsSink<AnalyticsEvents.Event>,
    coroutineScope: CoroutineScope
) : BasePresenter<QesSignEvent, CodeVerificationState, DialogState>(coroutineScope) {

    /**
     * Local state
     */

    private var scanJob: Job? = null

    /**
     * Events, User Actions
     */

    override fun onEvent(event: QesSignEvent) {
        when (event) {
            is QesSignEvent.OnInputChanged -> onCodeEntered(event.input)
            is QesSignEvent.CodeCleared -> onCodeCleared()
            is QesSignEvent.CodeChanged -> onCodeChanged()
            is QesSignEvent.ConfirmRequested -> onConfirmRequested()
            is QesSignEvent.ScanRequested -> onScanRequested()
            is QesSignEvent.LocationScanRequested -> onLocationScanRequested()
            is QesSignEvent.ResendRequested -> onResendRequested()
        }
    }

    /**
     * Builds a fresh state from the repository's value on each call, so onScanRequested replaces
     * the whole state instead of patching it.
     */
    override val viewStateProvider: () -> CodeVerificationState = {
        uiStateProvider.createCodeState(qesSignRepository.value)
    }

    private fun onConfirmRequested() {
        analytics.track(AnalyticsEvents.Event.ShowCodeEntry)

        // update is the atomic compare-and-set on the state flow, so its lambda can run more than
        // once and must not have side effects; the reducer's methods are called as extensions on
        // the old state.
        stateHolder.update {
            with(uiStateProvider) { it.showSigning() }
        }

        confirmOtp()
    }

    private fun onScanRequested() {
        analytics.track(AnalyticsEvents.Event.ScanStarted)

        stateHolder.update {
            viewStateProvider()
        }

        // Cancels any running countdown before starting a new one, so repeated scans never leave
        // two timers.
        restartScan()

        sendEffect { DialogState.Dismissed }
    }

    @Suppress("EmptyFunctionBlock")
    private fun onLocationScanRequested() {
        analytics.track(AnalyticsEvents.Event.LocationScanEvent)

        // The handler gets an empty block, so this path has no retry action.
        qesErrorHandler.handle(
            QesError2.ErrorType.UserLeft,
            "location_scan"
        ) {}

        analytics.track(AnalyticsEvents.Event.CodeCompleted)
    }

    private fun onResendRequested() {
        analytics.track(AnalyticsEvents.Event.ResendRequested)

        stateHolder.update {
            with(uiStateProvider) { it.validateCode() }
        }

        restartScan()

        resendOtp()
    }

    private fun onCodeCleared() {
        // The length is logged before focusCode changes the state.
        analytics.track(AnalyticsEvents.Event.CodeCleared(viewState.value.codeInput.input.length))

        stateHolder.update {
            with(uiStateProvider) { it.focusCode() }
        }

        sendEffect { DialogState.Dismissed }
    }

    private fun onCodeChanged() {
        analytics.track(AnalyticsEvents.Event.CodeLengthChanged(viewState.value.codeInput.input.length))

        sendEffect { DialogState.Opened }

        stateHolder.update {
            with(uiStateProvider) { it.validateCode() }
        }
    }

    private fun onCodeEntered(input: String) {
        // Non-digits are dropped before storing, so "12-34 5" is kept as "12345".
        val value = input.filter { it.isDigit() }
        stateHolder.update {
            with(uiStateProvider) { it.updateCode(value) }
        }
        // Compared after the update. With maxLength 6, "12345" leaves the dialog closed and
        // "123456" opens it.
        if (value.length == viewState.value.codeInput.maxLength) {
            analytics.track(AnalyticsEvents.Event.CodeLengthChanged(viewState.value.codeInput.input.length))

            sendEffect { DialogState.Opened }
        }
    }

    private fun confirmOtp() {
        launch {
            // The code is read from the state when the coroutine runs. A WorkerError is passed on
            // with confirmOtp as its retry action, and any other failure throws
            // IllegalStateException.
            qesUserConfirmationWorker.verify(
                OtpVerifier.VerifyInput(
                    signatureId = qesSignRepository.name,
                    otp = viewState.value.codeInput.input
                )
            ).onFailure { error ->
                when (error) {
                    is QesError2.WorkerError -> qesErrorHandler.handle(
                        error,
                        "location_scan",
                        ::confirmOtp
                    )
                    else -> error("Developer error. Workers only return `WorkerError`s.")
                }
            }.onSuccess { result ->
                when (result) {
                    is OtpVerifier.VerifyResult.Verified -> {
                        // A verified code stops the resend countdown.
                        cancelScan()
                        sendEffect { DialogState.Confirming.Cancelled }
                    }

                    is OtpVerifier.VerifyResult.Expired -> stateHolder.update {
                        with(uiStateProvider) {
                            it.showError(TextResource.factory(R.string.step_qes_sign_validation_invalid_code))
                        }
                    }

                    is OtpVerifier.VerifyResult.Rejected2 -> qesSignErrorHandler.handle(
                        OrcaError.ErrorType.SignLocationError,
                        "location_scan"
                    ) {
                        // This block runs only as the handler's action for a rejected code.
                        sendEffect { DialogState.Confirming.Retried }
                    }
                }
            }
        }
    }

    private fun resendOtp() {
        launch {
            // Success needs no work here, because onResendRequested has already restarted the
            // countdown.
            qesResendOtpWorker.submit(
                SignatureService.SignatureInput(contextId = qesSignRepository.name)
            ).onFailure { error ->
                when (error) {
                    is QesError2.WorkerError -> qesErrorHandler.handle(
                        error,
                        "location_scan",
                        ::resendOtp
                    )
                    else -> error("Developer error. Workers only return `WorkerError`s.")
                }
            }.onSuccess { result ->
                when (result) {
                    is SignatureService.SignatureResult.Failed -> qesErrorHandler.handle(
                        QesError2.ErrorKind.LocationError,
                        "location_scan"
                    )

                    is SignatureService.SignatureResult.Rejected -> qesSignErrorHandler.handle(
                        OrcaError.ErrorType.SignLocationError,
                        "location_scan"
                    ) {
                        sendEffect { DialogState.Confirming.Retried }
                    }

                    is SignatureService.SignatureResult.Success -> Unit
                }
            }
        }
    }

    private fun cancelScan() {
        scanJob?.cancel()
        // Clearing the field makes a later cancelScan a no-op.
        scanJob = null
    }

    // Counts the seconds down once per second, then enables resending.
    private fun restartScan() {
        cancelScan()

        scanJob = launch {
            // With maxCount 3, the timer shows 3, 2 and 1 for one second each, then enables
            // resend. A maxCount of 0 or less skips the loop and enables resend at once.
            for (seconds in viewState.value.sendAgainSection.maxCount downTo 1) {
                stateHolder.update {
                    with(uiStateProvider) { it.updateCountdown(seconds) }
                }
                delay(TimeUnit.SECONDS.toMillis(1))
            }
            stateHolder.update {
                with(uiStateProvider) { it.enableResend() }
            }
            // Runs inside the job itself and only drops the reference to this finished countdown.
            cancelScan()
        }
    }
}
