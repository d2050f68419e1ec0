/*
 * The scanner reports its progress back through the NfcScannerCallback methods. Each step, success
 * or error either replaces viewState or queues a one-shot NfcScanEvent on the effects channel,
 * which the screen collects through effectFlow. The state moves from idleState to a SuccessState
 * with a spinner on each step, and to ErrorState on failure. restart() puts it back to idleState.
 * The error path hands the popup a retry action that either continues or restarts.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.welrora.core.DocumentType
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.NfcScannerCallback
import com.welrora.nfc.NfcScannerConfig
import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerStep
import com.welrora.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Drives the NFC scanner screen: it reads the chip with the session's key, shows the progress of
 * the read and hands errors to [nfcErrorHandler]. A finished read is stored in the session and
 * sent on as a navigation event.
 */
internal class NfcScannerViewModel(
    private val repository: NfcScanSession,
    messageExtractor: (DocumentType) -> Int,
    private val nfcErrorHandler: ErrorHandler<NfcError2>,
    private val analytics: Policy,
    private val coroutineScope: CoroutineScope,
) : NfcScannerCallback {

    val config = NfcScannerConfig(key = repository.documentData.key)

    /**
     * issuingCountry is null when the session has no issuing country; otherwise it is that
     * country's alpha3 code.
     */
    val extraConfig = ExtraNfcScannerConfig(
        documentType = repository.documentType,
        issuingCountry = repository.documentIssuingCountry?.alpha3,
    )

    /**
     * All three states share this config, so the same looping video for the document type plays
     * while idle, reading and failed.
     */
    private val playerConfig = NfcScannerUiState.PlayerConfig(
        videoRes = messageExtractor(repository.documentType),
        timeRange = 0 to Int.MAX_VALUE,
        loop = true,
    )

    private val idleState = NfcScannerUiState.IdleState(
        playerConfig = playerConfig,
        message = TextResource.localised(R.string.nfc_scanner_hold_document),
    )

    private val viewState = MutableStateFlow<NfcScannerUiState>(idleState)

    /**
     * With BUFFERED, a send can finish before anyone collects. receiveAsFlow gives each effect to
     * one collector only, so each effect is consumed once.
     */
    private val effects = Channel<NfcScanEvent>(Channel.BUFFERED)

    val effectFlow: Flow<NfcScanEvent> = effects.receiveAsFlow()

    /**
     * Reading viewState through collectAsState makes the composable recompose whenever a callback
     * replaces the state.
     */
    @Composable
    fun viewStateValue2(): NfcScannerUiState = viewState.collectAsState().value

    /**
     * Only back and the settings result change the screen. Retry only records EnterScanner, and
     * confirm, cancel and close do nothing.
     */
    fun setEvent(event: OrcaEvent) = when (event) {
        is OrcaEvent.RetryEvent -> analytics.track(Policy.NfcScannerEvent.EnterScanner)
        is OrcaEvent.BackEvent -> {
            analytics.track(Policy.NfcScannerEvent.CloseAction)
            sendEffect(NfcScanEvent.NavigationEvent.CancelEvent)
        }
        // Back from the NFC settings: the scanner is shown again and checks NFC afresh.
        is OrcaEvent.SettingsResultEvent -> restart()
        is OrcaEvent.ConfirmEvent, is OrcaEvent.CancelEvent, is OrcaEvent.CloseEvent -> Unit
    }

    override fun onStepUpdate(step: NfcScannerStep) {
        analytics.track(Policy.NfcScannerEvent.StepUpdate(step))
        // Only CONNECTING shows the connecting text; every other step shows the reading text.
        val message = if (step == NfcScannerStep.CONNECTING) R.string.nfc_scanner_connecting else R.string.nfc_scanner_reading
        viewState.value = NfcScannerUiState.SuccessState(
            playerConfig = playerConfig,
            message = TextResource.localised(message),
            progress = NfcProgressState.ProgressActive(R.raw.loading_spinner),
        )
    }

    override fun onSuccess(result: NfcScannerResult) {
        // The result is stored before the Forward effect is queued, so the session already holds
        // it when that navigation is handled.
        repository.nfcResult = result
        sendEffect(NfcScanEvent.NavigationEvent.Forward(result))
    }

    /**
     * The scanner is hidden, which stops the read, until the popup's retry shows it again. With NFC
     * switched off the retry opens the NFC settings instead.
     */
    override fun onError(step: NfcScannerStep, error: NfcScannerError) {
        // The failed indicator gets step.ordinal + 1. A failure at the step with ordinal 0 passes
        // 1, and one at ordinal 2 passes 3.
        viewState.value = NfcScannerUiState.ErrorState(
            playerConfig = playerConfig,
            message = TextResource.localised(R.string.nfc_scanner_failed),
            progress = NfcProgressState.ProgressFailed(simulation = step.ordinal + 1),
        )
        sendEffect(NfcScanEvent.BackEvent)
        val nfcError = error.toNfcError()
        nfcErrorHandler.handle(nfcError, "nfc_scanner") {
            // Only NFC_DISABLED maps to NfcBlockedError, so only that case sends ContinueEvent.
            // Every other error restarts into idle.
            if (nfcError is NfcError2.NfcBlockedError) sendEffect(NfcScanEvent.ContinueEvent) else restart()
        }
    }

    private fun restart() {
        viewState.value = idleState
        sendEffect(NfcScanEvent.DismissEvent)
    }

    private fun sendEffect(effect: NfcScanEvent) {
        // Each effect is sent in its own coroutine, so callbacks return without waiting for buffer
        // space or a collector.
        coroutineScope.launch { effects.send(effect) }
    }

    /**
     * The when covers every NfcScannerError constant and has no else, so a new constant will not
     * compile until it is mapped here.
     */
    private fun NfcScannerError.toNfcError(): NfcError2 = when (this) {
        NfcScannerError.NOT_SUPPORTED -> NfcError2.NfcRetryableError
        NfcScannerError.NFC_DISABLED -> NfcError2.NfcBlockedError
        NfcScannerError.WRONG_KEY -> NfcError2.ProcessDataFailure
        NfcScannerError.CONNECTION_LOST -> NfcError2.ConnectionLost
        NfcScannerError.SECURITY_CHECK_FAILED, NfcScannerError.READ_FAILED -> NfcError2.NfcCancelledError
    }
}
