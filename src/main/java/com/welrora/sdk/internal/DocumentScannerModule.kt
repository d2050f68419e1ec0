/*
 * Dagger module that wires the document scanner's error handling and its controller. Three
 * per-subtype popup state mappers are merged into one ErrorMapper<CaptureFailure>, and three
 * per-subtype click handlers into one ErrorPopupClickHandler<CaptureFailure>. Those two, plus the
 * presenter, analytics and coroutine scope, go to PresenterFactory to build the
 * ErrorHandler<CaptureFailure>. provideDocumentScanner then injects that handler into
 * DocumentScanController. TimeProvider is bound to DefaultDelayProvider.
 */
package com.welrora.sdk.internal

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class DocumentScannerModule {

    /**
     * With no scope annotation, Dagger runs this method and builds a new analytics wrapper around
     * the config provider on each injection.
     */
    @Provides
    fun provideDocumentScannerAnalytics(
        documentScannerRepository: DocumentScannerConfigProvider
    ): DocumentScannerAnalytics {
        return DocumentScannerAnalytics(documentScannerRepository)
    }

    /**
     * Merges the mappers for the three CaptureFailure subtypes into one mapper for the whole
     * hierarchy, which is the form provideErrorPopupController consumes.
     */
    @Provides
    fun provideErrorPopupStateBuilder(
        permissionErrorPopupStateBuilder: ErrorMapper<CaptureFailure.PermissionsFailure>,
        postProcessingErrorPopupStateBuilder: ErrorMapper<CaptureFailure.PostProcessingFailure>,
        scannerErrorPopupStateBuilder: ErrorMapper<CaptureFailure.ScannerFailure>
    ): ErrorMapper<CaptureFailure> {
        return PopupStateMapper(
            permissionErrorPopupStateBuilder,
            postProcessingErrorPopupStateBuilder,
            scannerErrorPopupStateBuilder
        )
    }

    @Provides
    fun provideErrorPopupClicksHandler(
        permissionErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>,
        postProcessingErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>,
        scannerErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.ScannerFailure>
    ): ErrorPopupClickHandler<CaptureFailure> {
        return PopupClicksRouter(
            permissionErrorPopupClicksHandler,
            postProcessingErrorPopupClicksHandler,
            scannerErrorPopupClicksHandler
        )
    }

    /**
     * Takes the two merged bindings from above rather than the per-subtype ones, so the handler it
     * returns covers every CaptureFailure subtype.
     */
    @Provides
    fun provideErrorPopupController(
        errorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure>,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupStateBuilder: ErrorMapper<CaptureFailure>,
        analytics: Analytics,
        coroutineScope: CoroutineScope
    ): ErrorHandler<CaptureFailure> {
        return PresenterFactory.createPresenter(
            errorPopupPresenter,
            errorPopupStateBuilder,
            errorPopupClicksHandler,
            analytics,
            coroutineScope
        )
    }

    /**
     * UiStateHolder and the controller both receive the same PaperIdScannerState instance, and
     * EffectHandler runs on the same coroutine scope that is passed to the controller.
     */
    @Provides
    fun provideDocumentScanner(
        repository: DocumentScannerConfigProvider,
        resultRepository: DocumentScannerResultConsumer,
        permissionChecker: Validatable2,
        stateProvider: PaperIdScannerState,
        documentErrorHandler: ErrorHandler<CaptureFailure>,
        onNavigationRequested: NavigationListener,
        analytics: DocumentScannerAnalytics,
        coroutineScope: CoroutineScope,
        timeProvider: TimeProvider
    ): DocumentScanController {
        return DocumentScanController(
            UiStateHolder(stateProvider),
            EffectHandler(coroutineScope),
            repository,
            resultRepository,
            permissionChecker,
            stateProvider,
            timeProvider,
            documentErrorHandler,
            onNavigationRequested,
            analytics,
            coroutineScope
        )
    }

    /**
     * Exposes DefaultDelayProvider under the TimeProvider interface that the controller's factory
     * asks for.
     */
    @Provides
    fun provideTimeProvider(timeProvider: DefaultDelayProvider): TimeProvider {
        return timeProvider
    }
}
