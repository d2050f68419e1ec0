/*
 * Binds each of three capture failure types to a popup click handler and to an error mapper that
 * builds its popup state. The three failure types are permissions, post-processing and scanner.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides

@Module
internal class FlowProvidersModule {

    /**
     * Each click handler receives the injected NavigationListener, so popup button clicks lead to
     * navigation through it.
     */
    @Provides
    fun providePermissionsFailureHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> =
        PermissionErrorPopupClicksHandler(onNavigationRequested)

    @Provides
    fun providePostProcessingFailureClickHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> =
        DocumentErrorHandler2(onNavigationRequested)

    @Provides
    fun provideErrorPopupClickHandler(onNavigationRequested: NavigationListener): ErrorPopupClickHandler<CaptureFailure.ScannerFailure> =
        NavigatingErrorHandler(onNavigationRequested)

    @Provides
    fun providePermissionsFailureErrorMapper(): ErrorMapper<CaptureFailure.PermissionsFailure> =
        PermissionStateBuilder()

    @Provides
    fun provideErrorMapper(): ErrorMapper<CaptureFailure.PostProcessingFailure> =
        PostProcessingStateBuilder(forTreeScan = false)

    @Provides
    fun provideScannerErrorMapper(): ErrorMapper<CaptureFailure.ScannerFailure> =
        ErrorPopupStateBuilderImpl(withHelpButton = true)
}
