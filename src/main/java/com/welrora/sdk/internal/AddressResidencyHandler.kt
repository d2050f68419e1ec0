/*
 * Forwards each FormEvent to a wrapped delegate, then maps shown, continue and back events to
 * analytics tracking and a Confirm or Dismiss navigation request; other events reach only the
 * delegate.
 */
package com.welrora.sdk.internal

internal class AddressResidencyHandler(
    val presenter: UiStateStore<State>,
    val effectHandler: EffectHandler<ScreenEffect2>,
    private val repository: AddressRepository,
    private val onNavigationRequested: NavigationListener,
    private val analytics: AnalyticsSink<in AddressAnalytics.Event>,
    private val delegate: EventListener<FormEvent>,
) : EventListener<FormEvent> {

    override fun onEvent(event: FormEvent) {
        // The delegate sees every event before this handler reacts.
        delegate.onEvent(event)

        when (event) {
            is FormEvent.OnShown -> trackViewed()
            is FormEvent.OnContinue -> onAddressConfirmed()
            is FormEvent.OnBack -> onBack()
            else -> Unit
        }
    }

    private fun onBack() {
        analytics.track(AddressAnalytics.Event.Continue)
        onNavigationRequested.onNavigate(ConfirmationEffect.Dismiss)
    }

    private fun onAddressConfirmed() {
        // Confirmation is tracked only when a country is selected; with null, tracking is skipped
        // but Confirm navigation still happens.
        repository.selectedCountry?.let { analytics.track(AddressAnalytics.Event.Confirmed(it)) }

        onNavigationRequested.onNavigate(ConfirmationEffect.Confirm)
    }

    private fun trackViewed() {
        analytics.track(AddressAnalytics.Event.Viewed)
    }

    companion object {
        val flowName = "address_residency"
    }
}
