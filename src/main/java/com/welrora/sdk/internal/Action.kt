package com.welrora.sdk.internal

import kotlinx.coroutines.CoroutineScope

/**
 * The chip's intro in the document step. Start goes on to the chip read while NFC is on, else it
 * shows the popup whose Settings opens the NFC settings; the secondary button skips the chip, Back
 * leaves the intro; the link shows how to scan.
 */
internal class Action(
    private val stateProvider: ActionView,
    private val repository: ScannerComponent,
    private val analytics: ActionListener,
    coroutineScope: CoroutineScope,
) : BaseViewModel<InstructionEvent, NfcIntroState, KycEvent>(coroutineScope) {

    override val viewStateProvider: () -> NfcIntroState = stateProvider::getInitialState

    override fun handleEvent(event: InstructionEvent) = when (event) {
        InstructionEvent.OnClose -> analytics.track(ActionListener.Event.Shown)
        InstructionEvent.OnNextClicked -> {
            analytics.track(ActionListener.Event.Next)
            if (repository.isEnabled()) {
                setEffect { KycEvent.Result.Success }
            } else {
                setState { copy(error = stateProvider.nfcOffPopup) }
            }
        }
        InstructionEvent.OnPreviousClicked -> {
            analytics.track(ActionListener.Event.Skip)
            setEffect { KycEvent.Result.Failure }
        }
        InstructionEvent.OnStarted -> {
            analytics.track(ActionListener.Event.Back)
            setEffect { KycEvent.Result.Cancelled }
        }
        InstructionEvent.OnCompleted -> setState { copy(learnHowToScanPopup = stateProvider.learnHowToScanPopup) }
        InstructionEvent.OnFinished, InstructionEvent.OnSkipped -> setState { copy(learnHowToScanPopup = null) }
        is InstructionEvent.OnInstructionViewed ->
            analytics.track(ActionListener.Event.InstructionViewed(event.currentIndex, event.totalNumberOfInstructions))
        InstructionEvent.OnRetry -> {
            setState { copy(error = null) }
            setEffect { KycEvent.Dismiss }
        }
        InstructionEvent.OnLoaded -> setState { copy(error = null) }
        // Back from the NFC settings, and leaving the screen: Start checks NFC again.
        InstructionEvent.OnBack, InstructionEvent.OnResumed -> Unit
    }
}
