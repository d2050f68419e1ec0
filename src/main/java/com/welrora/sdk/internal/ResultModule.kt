/*
 * Dagger module that binds the standalone NFC product's ErrorHandler for NfcError2.
 * PresenterFactory builds it from the popup presenter, the popup state builder and the click
 * handler, together with analytics and a coroutine scope.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * The standalone NFC product's error handling: popups from [ConnectionErrorDialogs], clicks
 * handled by [Lookup].
 */
@Module
internal class ResultModule {

    @Provides
    fun provideNfcErrorHandler(
        errorPopupClicksHandler: Lookup,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupStateBuilder: ConnectionErrorDialogs,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ): ErrorHandler<NfcError2> = PresenterFactory.createPresenter(
        errorPopupPresenter,
        errorPopupStateBuilder,
        errorPopupClicksHandler,
        analytics,
        coroutineScope,
    )
}
