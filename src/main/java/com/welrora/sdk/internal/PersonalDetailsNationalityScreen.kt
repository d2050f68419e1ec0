package com.welrora.sdk.internal

/**
 * @suppress
 */
internal class PersonalDetailsNationalityScreen (
    val presenter: Presenter<InputScreenState2>,
    val effectHandler: EffectHandler<ScreenEffect2>,
    private val stateProvider: PersonalDetailsStateProvider,
    private val onNavigationRequested: NavigationListener,
    private val repository: DocumentSession,
    private val analytics: Analytics2<in  Tracker.SelectionAnalytics>,
    private val selectionValidator: SelectionFilter,
    private val delegate: EventListener<FormEvent>,
    ) : EventListener<FormEvent> {

    companion object { val screenName = "personal_details_nationality" }

    private fun handleBack() {
        analytics.trackEvent(Tracker.SelectionAnalytics.BackClicked)
        onNavigationRequested.onNavigate(FinishRequest.FinishSuccess)
    }

    private fun handleNext() {
        // NextClicked is tracked only when a country is selected; navigation happens either way.
        repository.selectedCountry()?.let {
            analytics.trackEvent(Tracker.SelectionAnalytics.NextClicked(it))
        }
        onNavigationRequested.onNavigate(FinishRequest.FinishDismissed)
    }

    private fun handleSelectionChanged() {
        analytics.trackEvent(Tracker.SelectionAnalytics.SelectionChanged)

        // With no current selection, only SelectionChanged is tracked.
        repository.currentSelection()
            ?.let { item ->
                if (selectionValidator.matches(item)) {
                    // For a matching item, a ready repository is marked not busy and the field
                    // confirmed; otherwise errors are only cleared.
                    presenter.setState3(
                        if (repository.isReady) {
                            repository.setBusy(false)
                            stateProvider.confirmFieldUpdate
                        } else stateProvider.clearErrorsUpdate
                    )
                } else {
                    // A non-matching item is still shown as selected; ItemRejected is logged only
                    // when a country is selected.
                    presenter.setState3(stateProvider.selectItem(item))
                    repository.selectedCountry()
                        ?.let {
                            analytics.trackEvent(Tracker.SelectionAnalytics.ItemRejected(it))
                        }
                }
            }
    }

    override fun onEvent(event: FormEvent) {
        // The delegate receives every event first, including those this screen ignores.
        delegate.onEvent(event)
        when (event) {
            is FormEvent.OnBackPressed -> handleSelectionChanged()
            is FormEvent.OnRetry -> handleNext()
            is FormEvent.OnClear -> handleBack()
            else -> Unit

        }
    }
}
