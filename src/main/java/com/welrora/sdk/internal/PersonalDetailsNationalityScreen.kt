/*
 * Handles form events for the nationality step of personal details: each event first goes to the
 * delegate, then show, continue and back events trigger analytics and, for the last two,
 * navigation. On show, the repository's selected item is checked against the selection filter and
 * the state store gets an update from the state provider. The repository's scan-hint flag is
 * shared state that the first matching show clears.
 */
package com.welrora.sdk.internal

/**
 * @suppress
 */
internal class PersonalDetailsNationalityScreen (
    val presenter: UiStateStore<State>,
    val effectHandler: EffectHandler<ScreenEffect2>,
    private val stateProvider: PersonalDetailsStateProvider,
    private val onNavigationRequested: NavigationListener,
    private val repository: DocumentSession,
    private val analytics: AnalyticsSink<in Tracker.SelectionAnalytics>,
    private val selectionValidator: SelectionFilter,
    private val delegate: EventListener<FormEvent>,
    ) : EventListener<FormEvent> {

    companion object { val screenName = "personal_details_nationality" }

    private fun handleBack() {
        analytics.track(Tracker.SelectionAnalytics.BackClicked)
        onNavigationRequested.onNavigate(FinishRequest.Back)
    }

    private fun handleNext() {
        // NextClicked is tracked only when a current document exists; navigation to Next happens
        // either way.
        repository.currentDocument?.let {
            analytics.track(Tracker.SelectionAnalytics.NextClicked(it))
        }
        onNavigationRequested.onNavigate(FinishRequest.Next)
    }

    private fun handleSelectionChanged() {
        analytics.track(Tracker.SelectionAnalytics.SelectionChanged)

        repository.selectedItem()
            ?.let { item ->
                if (selectionValidator.matches(item)) {
                    // For a matching item, the "captured from scan" hint shows the first time
                    // only; afterwards errors are only cleared.
                    presenter.setState(
                        if (repository.isScanHintPending()) {
                            repository.setScanHintPending(false)
                            stateProvider.getConfirmFieldUpdate()
                        } else stateProvider.getClearErrorsUpdate()
                    )
                } else {
                    // A non-matching item is pushed into state through selectItem, and the
                    // rejection is tracked only if a current document exists.
                    presenter.setState(stateProvider.selectItem(item))
                    repository.currentDocument
                        ?.let {
                            analytics.track(Tracker.SelectionAnalytics.ItemRejected(it))
                        }
                }
            }
    }

    override fun onEvent(event: FormEvent) {
        // The delegate sees every event before this screen handles it, including events that lead
        // to navigation.
        delegate.onEvent(event)
        when (event) {
            is FormEvent.OnShown -> handleSelectionChanged()
            is FormEvent.OnContinue -> handleNext()
            is FormEvent.OnBack -> handleBack()
            else -> Unit

        }
    }
}
