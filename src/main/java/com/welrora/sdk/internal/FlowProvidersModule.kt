package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

/**
 * Bindings are keyed by the CaptureFailure type argument, so each failure kind resolves to its own
 * click handler and state builder.
 */
@Module
class FlowProvidersModule {

    /**
     * All three click handlers navigate through the same NavigationListener.
     */
    @Provides
    fun providePermissionsNavigationHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> =
        PermissionErrorPopupClicksHandler(onNavigationRequested)

    @Provides
    fun providePostProcessingNavigationHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> =
        DocumentErrorHandler2(onNavigationRequested)

    @Provides
    fun provideScannerNavigationHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.ScannerFailure> =
        NavigatingErrorHandler(onNavigationRequested)

    @Provides
    fun providePermissionsStateHolder(): ErrorMapper<CaptureFailure.PermissionsFailure> =
        PermissionStateBuilder()

    @Provides
    fun providePostProcessingStateHolder(): ErrorMapper<CaptureFailure.PostProcessingFailure> =
        PostProcessingStateBuilder(forTreeScan = false)

    @Provides
    fun provideScannerStateHolder(): ErrorMapper<CaptureFailure.ScannerFailure> =
        ErrorPopupStateBuilderImpl(withHelpButton = true)
}
