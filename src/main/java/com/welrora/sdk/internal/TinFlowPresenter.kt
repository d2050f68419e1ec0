package com.welrora.sdk.internal

internal class TinFlowPresenter(
    private val repository: TaxationCountryProvider,
    private val stateProvider: TinDetailsReducer,
    private val resultRepository: TinDetailsCallback,
    private val analytics: Analytics<TinAnalytics.Event>,
    private val onNavigationRequested: NavigationListener,
    private val tinValidator: TinLookup,
    val effectHandler: EffectHandler<TinDetailsEffect>,
    val presenter: UiStateStore<InputScreenState>
) : EventListener<TinDetailsEvent> {

    private var tin: String? = null

    override fun onEvent(event: TinDetailsEvent) = when (event) {
        is TinDetailsEvent.BackPressed -> onBack()
        is TinDetailsEvent.InputChanged -> updateTin(event.input)
        is TinDetailsEvent.Submit -> onSubmitTin()
        is TinDetailsEvent.Clear -> onClearTin()
        is TinDetailsEvent.Continue -> {
            if (event.isPrimary) {
                onContinueClicked()
            } else {
                onSkip()
            }
        }
    }

    private fun onBack() {
        analytics.track(TinAnalytics.Event.Back)
        onNavigationRequested.onNavigate(BackStep)
    }

    private fun onContinueClicked() {
        analytics.track(TinAnalytics.Event.Continue)
        // An untouched field becomes an empty string, so a later submit does not throw.
        tin = tin ?: ""
        presenter.setState3(stateProvider.clearFocus())
        effectHandler.emit { TinDetailsEffect.Continued }
    }

    private fun onSkip() {
        // The skip effect is emitted first. Validation then runs only if some input was entered.
        effectHandler.emit { TinDetailsEffect.Skipped }
        tin?.let { validateTin(it) }
    }

    private fun onSubmitTin() {
        analytics.track(TinAnalytics.Event.Submit)

        val country = repository.getTaxationCountry()
        // Throws if neither input nor Continue ever set the tax number.
        val tin = tin
            ?: throw IllegalStateException(
                "FL developer error! The tax number must be filled in by user by this moment."
            )

        // The result is reported before navigating, so the next step can rely on it.
        resultRepository.onTinDetails(TinDetailsResult(country, tin))

        onNavigationRequested.onNavigate(NextStep)
    }

    private fun onClearTin() {
        // Resets only when the field is already null or empty. A non-empty value keeps its state.
        if (tin.isNullOrEmpty()) {
            presenter.setState3 { stateProvider.initialState }
        }
        analytics.track(TinAnalytics.Event.Clear)
    }

    private fun validateTin(tin: String) {
        presenter.setState3(stateProvider.withValidationError(tinValidator.resolve(tin)))
    }

    private fun updateTin(input: String) {
        tin = input
        presenter.setState3(stateProvider.withInput(input))
    }
}
