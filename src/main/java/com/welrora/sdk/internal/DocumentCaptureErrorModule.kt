/*
 * Dagger bindings for document-capture errors: an NfcError2 handler assembled by PresenterFactory
 * from a popup presenter, state mapper, click handler, analytics and coroutine scope, plus a click
 * handler and a state mapper for each of the permissions, post-processing and scanner
 * CaptureFailure kinds. Every click handler wraps the same injected NavigationListener. No
 * provider is scoped, so Dagger builds a new instance for each injection.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class DocumentCaptureErrorModule {

    @Provides
    fun provideErrorHandler(
        errorPopupClicksHandler: NfcScannerErrorHandler,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupStateBuilder: NfcErrorStateMapper,
        analytics: Analytics,
        coroutineScope: CoroutineScope
    ) : ErrorHandler<NfcError2> {
        // createPresenter takes the state mapper before the click handler, unlike this method's
        // parameter order.
        return PresenterFactory.createPresenter(
            errorPopupPresenter,
            errorPopupStateBuilder,
            errorPopupClicksHandler,
            analytics,
            coroutineScope
        )
    }

    @Provides
    fun providePermissionsClickHandler(onNavigationRequested: NavigationListener) : ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> {
        return NavigationErrorHandler(onNavigationRequested)
    }

    @Provides
    fun provideDocumentClickHandler(onNavigationRequested: NavigationListener) : ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> {
        return DocumentErrorHandler(onNavigationRequested)
    }

    @Provides
    fun provideScannerClickHandler(onNavigationRequested: NavigationListener) : ErrorPopupClickHandler<CaptureFailure.ScannerFailure> {
        return ScannerErrorPopupClickHandler(onNavigationRequested)
    }

    @Provides
    fun providePostProcessingMapper() : ErrorMapper<CaptureFailure.PostProcessingFailure> {
        return PostProcessingStateBuilder(true)
    }

    @Provides
    fun provideScannerMapper() : ErrorMapper<CaptureFailure.ScannerFailure> {
        // Built with false, whereas the post-processing mapper passes true.
        return ErrorPopupStateBuilderImpl(false)
    }

    @Provides
    fun providePermissionMapper() : ErrorMapper<CaptureFailure.PermissionsFailure> {
        return PermissionStateBuilder()
    }
}
