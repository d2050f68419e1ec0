package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectCoordinator5 @Inject constructor(
    private val repository: DocumentRepository
) : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            Effect.ScreenEffect.HideCalendarEffect -> {
                Step.BackStep()
            }
            Effect.ScreenEffect.ShowEndEffect -> {
                // The chip is read unless it is skipped; then the nationality follows, unless the
                // step ends after the document details.
                when {
                    !repository.shouldSkipNfc() -> Step.NfcStep.NfcIntroductionStep()
                    !repository.isComplete2 -> Step.NfcStep.NationalityStep()
                    else -> Step.FinishFlowStep()
                }
            }
            else -> {
                // This coordinator only handles the two screen effects above.
                throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
            }
        }
    }
}
