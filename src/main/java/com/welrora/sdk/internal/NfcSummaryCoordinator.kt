package com.welrora.sdk.internal

/**
 * Navigation of the chip's summary: confirmed, it goes on as the document details do; dismissed,
 * it goes back.
 */
internal class NfcSummaryCoordinator(private val repository: DocumentRepository) : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        FlowEvent2.FlowEventResult.Confirmed ->
            if (repository.isComplete2) Step.FinishFlowStep() else Step.NfcStep.NationalityStep()
        FlowEvent2.FlowEventResult.Dismissed -> Step.BackStep()
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
