package com.welrora.sdk.internal

import javax.inject.Inject

internal class NavigationEffectCoordinator5 @Inject constructor(
    private val repository: SelectedDateRepository
) : NavigationCoordinator3 {

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            Effect.ScreenEffect.HideCalendarEffect -> {
                Step.BackStep()
            }
            Effect.ScreenEffect.ShowEndEffect -> {
                // Validity is checked before completeness. Only a valid and complete repository
                // finishes the flow.
                when {
                    !repository.isValid() -> Step.NfcStep.NfcIntroductionStep()
                    !repository.isComplete2() -> Step.NfcStep.NationalityStep()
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
