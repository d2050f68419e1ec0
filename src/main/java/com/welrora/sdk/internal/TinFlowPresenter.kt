/*
 * Handles tax number events: it keeps the last typed number in memory, pushes matching states to
 * the UI store, emits one-off effects, records analytics and asks the listener to navigate. Losing
 * focus hides the keyboard and validates the stored number. Submitting pairs the number with the
 * flow state's taxation country, hands both to the result callback and then navigates on.
 */
package com.welrora.sdk.internal

internal class TinFlowPresenter(
    private val repository: FlowState,
    private val stateProvider: TinDetailsReducer,
    private val resultRepository: TinDetailsCallback,
    private val analytics: AnalyticsSink<TinAnalytics.Event>,
    private val onNavigationRequested: NavigationListener,
    private val tinValidator: TinLookup,
    val effectHandler: EffectHandler<TinDetailsEffect>,
    val presenter: UiStateStore<InputScreenState>
) : EventListener<TinDetailsEvent> {

    /**
     * Stays null until text changes or a focus gain; onContinueClicked turns null into an empty
     * string so later submit and validation have a value.
     */
    private var tin: String? = null

    override fun onEvent(event: TinDetailsEvent) = when (event) {
        is TinDetailsEvent.Back -> onBack()
        is TinDetailsEvent.TextChanged -> updateTin(event.input)
        is TinDetailsEvent.Dismiss -> onSubmitTin()
        is TinDetailsEvent.Init -> onClearTin()
        is TinDetailsEvent.FocusChanged -> {
            if (event.focused) {
                onContinueClicked()
            } else {
                onSkip()
            }
        }
    }

    private fun onBack() {
        analytics.track(TinAnalytics.Event.Back)
        onNavigationRequested.onNavigate(EmptyEffect)
    }

    private fun onContinueClicked() {
        analytics.track(TinAnalytics.Event.Continue)
        tin = tin ?: ""
        presenter.setState(stateProvider.clearFocus())
        effectHandler.emit { TinDetailsEffect.RequestFocus }
    }

    private fun onSkip() {
        effectHandler.emit { TinDetailsEffect.HideKeyboard }
        // Nothing is validated while no number has been stored.
        tin?.let { validateTin(it) }
    }

    private fun onSubmitTin() {
        analytics.track(TinAnalytics.Event.Submit)

        val country = repository.taxationCountry
        // Submitting before any text change or focus gain throws IllegalStateException, because no
        // number has been stored.
        val tin = tin
            ?: throw IllegalStateException(
                "FL developer error! The tax number must be filled in by user by this moment."
            )

        resultRepository.onTinDetails(TinDetailsResult(country, tin))

        onNavigationRequested.onNavigate(SingletonHolder)
    }

    private fun onClearTin() {
        // Resets to the initial state only when the stored number is null or empty; the clear is
        // tracked either way.
        if (tin.isNullOrEmpty()) {
            presenter.setState { stateProvider.getInitialState() }
        }
        analytics.track(TinAnalytics.Event.Clear)
    }

    private fun validateTin(tin: String) {
        presenter.setState(stateProvider.withValidationError(tinValidator.resolve(tin)))
    }

    private fun updateTin(input: String) {
        tin = input
        presenter.setState(stateProvider.withInput(input))
    }
}
