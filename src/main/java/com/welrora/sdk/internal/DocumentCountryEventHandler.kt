package com.welrora.sdk.internal

/**
 * Wraps an [EventListener] of [FormEvent]s and observes the events to fire analytics events and
 * navigation effects. All actual business-logic event handling is delegated to the wrapped
 * [EventHandler], making this class a thin interceptor rather than a standalone handler.
 *
 * Supported events:
 * - [FormEvent.OnShown]    — tracks [Metrics.Event.Help]
 * - [FormEvent.OnContinue] — tracks the selected country and fires [FinishAction.Next]
 * - [FormEvent.OnBack]     — tracks [Metrics.Event.Back] and fires [FinishAction.Back]
 */
internal class DocumentCountryEventHandler(
    private val presenter: UiStateStore<State>,
    private val effectHandler: EffectHandler<ScreenEffect2>,
    private val onNavigationRequested: NavigationListener,
    private val analytics: AnalyticsSink<Metrics.Event>,
    private val repository: CacheStore,
    private val delegate: EventListener<FormEvent>,
) : EventHandler<FormEvent> {

    fun getEffectHandler() = effectHandler
    fun getPresenter() = presenter

    /** Track [Metrics.Event.Back] and fire [FinishAction.Back]. */
    private fun trackAndNavigateBack() {
        analytics.track(Metrics.Event.Back)
        onNavigationRequested.onNavigate(FinishAction.Back)
    }

    /** Track the selected country (if any) and fire [FinishAction.Next]. */
    private fun trackAndNavigateNext() {
        // CountryChosen is tracked only when the repository holds a country; navigation happens
        // either way.
        repository.getCurrentDocument()?.let { analytics.track(Metrics.Event.CountryChosen(it)) }
        onNavigationRequested.onNavigate(FinishAction.Next)
    }

    /** Track [Metrics.Event.Help]. */
    private fun trackHelpOpened() {
        analytics.track(Metrics.Event.Help)
    }

    override fun onEvent(event: FormEvent) {
        // The delegate handles the event before any analytics or navigation, so its state changes
        // are done before the screen is left.
        delegate.onEvent(event)

        // Events not listed here are handled only by the delegate.
        when (event) {
            is FormEvent.OnShown    -> trackHelpOpened()
            is FormEvent.OnContinue -> trackAndNavigateNext()
            is FormEvent.OnBack     -> trackAndNavigateBack()
            else                       -> Unit
        }
    }

    companion object {
        val DOCUMENT_COUNTRY_KEY = "document_country"
    }
}
