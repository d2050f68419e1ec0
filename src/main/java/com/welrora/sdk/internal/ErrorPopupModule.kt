/*
 * Dagger module that builds the ErrorHandler for VerificationError. It creates the click handler
 * from the navigation listener and a dialog mapper, then passes both, with the presenter,
 * analytics and a coroutine scope, to PresenterFactory.createPresenter.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class ErrorPopupModule {
    /**
     * These providers have no scope annotation, so Dagger creates a new instance on each
     * injection.
     */
    @Provides
    fun provideErrorPopupClicksHandler(
        onNavigationRequested: NavigationListener
    ): SelfieErrorDelegate =
        SelfieErrorDelegate(onNavigationRequested)

    @Provides
    fun provideErrorPopupStateBuilder(): ErrorDialogMapper =
        ErrorDialogMapper()

    @Provides
    fun provideErrorPopup(
        errorPopupClicksHandler: SelfieErrorDelegate,
        errorPopupStateBuilder: ErrorDialogMapper,
        errorPopupPresenter: ErrorPopupPresenter,
        analytics: Analytics,
        coroutineScope: CoroutineScope
    ): ErrorHandler<VerificationError> {
        return PresenterFactory.createPresenter(
            errorPopupPresenter,
            errorPopupStateBuilder,
            errorPopupClicksHandler,
            analytics,
            coroutineScope
        )
    }
}
