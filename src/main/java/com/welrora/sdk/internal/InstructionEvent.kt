/*
 * Instruction flow events: singleton lifecycle, navigation, retry and skip signals, plus one event
 * that carries position data.
 */
package com.welrora.sdk.internal

sealed interface InstructionEvent : EmptyMarker {
    object OnLoaded : InstructionEvent
    object OnBack : InstructionEvent
    object OnClose : InstructionEvent
    object OnRetry : InstructionEvent
    object OnResumed: InstructionEvent
    object OnStarted : InstructionEvent
    object OnCompleted : InstructionEvent
    object OnFinished : InstructionEvent
    object OnSkipped : InstructionEvent
    object OnNextClicked : InstructionEvent
    object OnPreviousClicked : InstructionEvent
    /**
     * Reports which instruction was viewed and the total count.
     */
    data class OnInstructionViewed(
        val currentIndex: Int,
        val totalNumberOfInstructions: Int
    ) : InstructionEvent
}
