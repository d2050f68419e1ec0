/*
 * Dagger module supplying the VerificationError click handler, built around the injected
 * NavigationListener, and its error mapper.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class EventHandlerModule {

    /**
     * Unscoped, so each injection gets a new delegate.
     */
    @Provides
    fun provideNavigationRequestHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<VerificationError> =
        SelfieErrorDelegate(onNavigationRequested)

    @Provides
    fun provideOutcomeProvider(): ErrorMapper<VerificationError> = ErrorDialogMapper()

}
