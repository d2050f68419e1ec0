/*
 * Supplies the parts of the selfie scanner step and builds its ComposerHandle from them, together
 * with the account store, permission checker, navigation listener and scope that the including
 * component provides. No binding here has a scope annotation, so each request creates new objects.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings of the standalone selfie scanner screen.
 */
@Module
internal class ComposerModule {

    @Provides
    fun provideSelfieScannerContract(): SelfieScannerContract = SelfieCaptureStateMapper()

    @Provides
    fun provideHandlerHandle(): HandlerHandle = HandlerHandle()

    /**
     * The scanner's errors show a popup; its clicks are tracked before [clicksHandler] acts on them.
     */
    @Provides
    fun provideErrorHandler(
        clicksHandler: ErrorPopupClickHandler<VerificationError>,
        errorPopupPresenter: ErrorPopupPresenter,
        errorMapper: ErrorMapper<VerificationError>,
        analytics: Analytics,
        coroutineScope: CoroutineScope,
    ): ErrorHandler<VerificationError> =
        PresenterFactory.createPresenter(errorPopupPresenter, errorMapper, clicksHandler, analytics, coroutineScope)

    /**
     * The HandlerHandle from provideHandlerHandle is passed in as the analytics argument. The
     * constructor receives all seven arguments in the order they are declared.
     */
    @Provides
    fun provideComposerHandle(
        accountStore: AccountStore,
        contract: SelfieScannerContract,
        permissionChecker: Validatable2,
        errorHandler: ErrorHandler<VerificationError>,
        navigationListener: NavigationListener,
        analytics: HandlerHandle,
        coroutineScope: CoroutineScope,
    ): ComposerHandle = ComposerHandle(
        accountStore,
        contract,
        permissionChecker,
        errorHandler,
        navigationListener,
        analytics,
        coroutineScope,
    )
}
