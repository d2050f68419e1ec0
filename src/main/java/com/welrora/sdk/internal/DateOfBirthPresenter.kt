package com.welrora.sdk.internal

/**
 * The document version screen: lists the versions of the chosen document, stores the one picked
 * as the document to scan, and goes on to the scan once the camera may be used.
 */
internal class DateOfBirthPresenter(
    val presenter: UiStateStore<DocumentSelectionState>,
    val effectHandler: EffectHandler<VersionScreenEvent>,
    private val stateProvider: DocumentVersionStore,
    private val repository: ScannerComponent,
    private val permissionChecker: Validatable2,
    private val analytics: AnalyticsSink<DateOfBirthAnalytics.Event>,
) : EventHandler<DocumentOptionEvent> {

    override fun onEvent(event: DocumentOptionEvent) {
        when (event) {
            DocumentOptionEvent.OnRetried -> {
                analytics.track(DateOfBirthAnalytics.Event.Shown)
                // The version of the document chosen on the type screen is shown selected.
                val versions = repository.rules
                (versions.firstOrNull { it.details == repository.documentDetails } ?: versions.firstOrNull())
                    ?.let { select(it) }
            }
            is DocumentOptionEvent.OnOptionClicked ->
                repository.rules.firstOrNull { it.details.type == event.documentType }?.let {
                    analytics.track(DateOfBirthAnalytics.Event.VersionChosen(event.documentType))
                    select(it)
                }
            DocumentOptionEvent.OnConfirmed -> {
                analytics.track(DateOfBirthAnalytics.Event.Next)
                if (permissionChecker.isValid) {
                    effectHandler.emit { VersionScreenEvent.NavigateEvent.Scanner }
                } else {
                    presenter.setState(stateProvider.showCameraPermission())
                }
            }
            // The permission popup's button: the scanner asks for the permission.
            DocumentOptionEvent.OnDismissed -> {
                presenter.setState(stateProvider.resetState())
                effectHandler.emit { VersionScreenEvent.NavigateEvent.Scanner }
            }
            DocumentOptionEvent.OnClosed -> {
                analytics.track(DateOfBirthAnalytics.Event.Back)
                effectHandler.emit { VersionScreenEvent.NavigateEvent.Intro }
            }
        }
    }

    private fun select(version: DocumentVersion) {
        repository.documentDetails = version.details
        presenter.setState(stateProvider.selectVersion(version))
    }
}
