/*
 * Provides the Dagger bindings for the TIN flow. The flow config is taken from the main
 * KycFlowConfig and seeds the TIN details state and the skip use cases. The document scanner is
 * fixed to the TIN reference document type, and its results, like the TIN details results, are
 * written into the shared kycInfo. Capture failures are split into permission, post-processing and
 * scanner subtypes, each with its own click handler and popup-state builder, and these are merged
 * back into one error handler. None of the providers is scoped, so each injection builds new
 * instances.
 */
package com.welrora.sdk.internal

import android.content.Context
import com.welrora.core.DocumentType
import com.welrora.orca.kyc.KycFlow
import com.welrora.orca.kyc.KycTinFlowConfig
import com.welrora.vision.document.DocumentScannerConfig
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class TinFlowModule {

    @Provides
    fun provideTinFlowConfig(
        mainRepository: KycFlowConfig,
    ): KycTinFlowConfig {
        // The result is the config of the first KycFlow.Tin in flows. For example, flows [other,
        // Tin(a), Tin(b)] yield a. If there is no Tin flow, error() throws IllegalStateException,
        // so this binding may only be requested when a TIN flow is configured.
        return mainRepository.flows.firstNotNullOfOrNull { flow ->
            (flow as? KycFlow.Tin)?.config
        } ?: error("FL developer error! TinFlowConfig should be requested only if KycFlow.Tin is one of the configured flows.")
    }

    @Provides
    fun provideTinRepository(tinFlowConfig: KycTinFlowConfig): FlowState {
        // The TIN details state starts with the taxation country from the flow config.
        return TinDetailsRepositoryData(taxationCountry = tinFlowConfig.taxationCountry)
    }

    @Provides
    fun provideResultRepository(
        mainRepository: KycFlowConfig,
    ): TinDetailsCallback {
        // The TIN details results go into the same kycInfo object that the scan-result consumer
        // below writes to.
        return ResultRepositoryImpl(mainRepository.kycInfo)
    }

    @Provides
    fun provideDocumentScannerRepository(): DocumentScannerConfigProvider {
        // The scanner config always targets DocumentType.TIN_REFERENCE_DOCUMENT, with the second
        // constructor argument fixed to false.
        return DocumentScannerRepositoryData(
            DocumentScannerConfig(
                DocumentType.TIN_REFERENCE_DOCUMENT,
                false
            )
        )
    }

    @Provides
    fun provideDocumentScanResultRepository(
        mainRepository: KycFlowConfig,
    ): DocumentScannerResultConsumer {
        return DocumentScannerResultRepositoryToKycBundle(mainRepository.kycInfo)
    }

    @Provides
    fun provideTinPresenter(
        analytics: TinAnalytics,
        repository: FlowState,
        resultRepository: TinDetailsCallback,
        onNavigationRequested: NavigationListener,
        tinValidator: TinLookup,
        coroutineScope: CoroutineScope
    ): TinFlowPresenter {
        // The same reducer instance is given both to the presenter and to its UiStateHolder, so
        // both work from one reducer.
        val stateReducer = TinDetailsReducer()
        // Each presenter gets its own effect channel. It shares the injected coroutine scope, so
        // cancelling that scope also stops pending effect sends.
        val effectHandler = EffectHandler<TinDetailsEffect>(coroutineScope)
        return TinFlowPresenter(
            repository,
            stateReducer,
            resultRepository,
            analytics,
            onNavigationRequested,
            tinValidator,
            effectHandler,
            UiStateHolder(stateReducer),
        )
    }

    @Provides
    fun provideTinFlowPresenter(
        analytics: TinIntroPresenter,
        onNavigationRequested: NavigationListener,
    ): RepositoryEventHandler {
        // The event handler starts from a fresh TinFlowState and a listener that adds no
        // behaviour.
        return RepositoryEventHandler(
            NoOpTinFlowListener(),
            analytics,
            onNavigationRequested,
            UiStateHolder(TinFlowState()),
        )
    }

    @Provides
    fun provideDocumentScannerPresenter(
        repository: DocumentScannerConfigProvider,
        resultRepository: DocumentScannerResultConsumer,
        permissionChecker: Validatable2,
        documentErrorHandler: ErrorHandler<CaptureFailure>,
        stateProvider: PaperIdScannerState,
        onNavigationRequested: NavigationListener,
        analytics: DocumentScannerAnalytics,
        coroutineScope: CoroutineScope,
        timeProvider: TimeProvider,
    ): DocumentScanController {
        // stateProvider is passed twice, once wrapped as the UiStateHolder's seed and once
        // directly. A new EffectHandler is built on the same coroutine scope that the controller
        // itself receives.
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
            coroutineScope,
        )
    }

    @Provides
    fun providePermissionChecker(context: Context): Validatable2 {
        return VisionPermissionChecker(context)
    }

    @Provides
    fun provideTimeProvider(timeProvider: DefaultDelayProvider): TimeProvider {
        return timeProvider
    }

    @Provides
    fun provideErrorPopupController(
        errorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure>,
        errorPopupPresenter: ErrorPopupPresenter,
        errorPopupStateBuilder: ErrorMapper<CaptureFailure>,
        analytics: Analytics,
        coroutineScope: CoroutineScope
    ): ErrorHandler<CaptureFailure> {
        // Assembles the ErrorHandler<CaptureFailure> that the scan controller receives, from the
        // popup presenter, the merged state builder and the merged click handler below.
        return PresenterFactory.createPresenter(
            errorPopupPresenter,
            errorPopupStateBuilder,
            errorPopupClicksHandler,
            analytics,
            coroutineScope
        )
    }

    @Provides
    fun providePermissionErrorPopupClicksHandler(
        onNavigationRequested: NavigationListener
    ): ErrorPopupClickHandler<CaptureFailure.PermissionsFailure> {
        // The permission-failure click handler depends only on the navigation listener. The two
        // handlers below are built the same way.
        return NavigationErrorHandler(onNavigationRequested)
    }

    @Provides
    fun providePostProcessingErrorPopupClicksHandler(
        onNavigationRequested: NavigationListener
    ): ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure> {
        return DocumentErrorHandler(onNavigationRequested)
    }

    @Provides
    fun provideScannerErrorPopupClicksHandler(
        onNavigationRequested: NavigationListener
    ): ErrorPopupClickHandler<CaptureFailure.ScannerFailure> {
        return ScannerErrorPopupClickHandler(onNavigationRequested)
    }

    @Provides
    fun provideErrorPopupClicksHandler(
        permissionErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>,
        postProcessingErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>,
        scannerErrorPopupClicksHandler: ErrorPopupClickHandler<CaptureFailure.ScannerFailure>
    ): ErrorPopupClickHandler<CaptureFailure> {
        // Merges the three subtype-specific click handlers, in the order permissions,
        // post-processing, scanner, into the single ErrorPopupClickHandler<CaptureFailure> that
        // provideErrorPopupController consumes.
        return PopupClicksRouter(
            permissionErrorPopupClicksHandler,
            postProcessingErrorPopupClicksHandler,
            scannerErrorPopupClicksHandler
        )
    }

    @Provides
    fun provideErrorPopupStateBuilder(
        permissionErrorPopupStateBuilder: ErrorMapper<CaptureFailure.PermissionsFailure>,
        postProcessingErrorPopupStateBuilder: ErrorMapper<CaptureFailure.PostProcessingFailure>,
        scannerErrorPopupStateBuilder: ErrorMapper<CaptureFailure.ScannerFailure>
    ): ErrorMapper<CaptureFailure> {
        // Merges the three subtype-specific popup-state builders, in the same order as the click
        // handlers, into the single ErrorMapper<CaptureFailure>.
        return PopupStateMapper(
            permissionErrorPopupStateBuilder,
            postProcessingErrorPopupStateBuilder,
            scannerErrorPopupStateBuilder
        )
    }

    @Provides
    fun providePermissionErrorPopupStateBuilder(): ErrorMapper<CaptureFailure.PermissionsFailure> {
        return PermissionStateBuilder()
    }

    @Provides
    fun providePostProcessingErrorPopupStateBuilder(): ErrorMapper<CaptureFailure.PostProcessingFailure> {
        // The post-processing builder is created with true, while the scanner builder below gets
        // false and the permission builder takes no argument.
        return PostProcessingStateBuilder(
            true
        )
    }

    @Provides
    fun provideScannerErrorPopupStateBuilder(): ErrorMapper<CaptureFailure.ScannerFailure> {
        return ErrorPopupStateBuilderImpl(false)
    }

    @Provides
    fun provideTinValidator(): TinLookup {
        // A new TinValidator is bound as TinLookup on each injection, because the provider is
        // unscoped.
        return TinValidator()
    }

    @Provides
    fun provideDocumentScannerAnalytics(
        documentScannerRepository: DocumentScannerConfigProvider,
    ): DocumentScannerAnalytics {
        // The analytics are built over the DocumentScannerConfigProvider from
        // provideDocumentScannerRepository, which is fixed to the TIN reference document.
        return DocumentScannerAnalytics(
            documentScannerRepository
        )
    }

    @Provides
    fun provideSkipTinFlowUseCase(
        tinFlowConfig: KycTinFlowConfig,
        mainRepository: KycFlowConfig,
    ): FirstStep =
        FirstStep(tinFlowConfig, mainRepository.kycInfo) { mainRepository.documentIssuingCountry }

    @Provides
    fun provideSkipDocumentScannerUseCase(
        tinFlowConfig: KycTinFlowConfig,
        mainRepository: KycFlowConfig,
    ): TinRequirementChecker =
        TinRequirementChecker(tinFlowConfig, mainRepository.kycInfo) { mainRepository.documentIssuingCountry }

    @Provides
    fun provideSkipTinDetailsUseCase(
        tinFlowConfig: KycTinFlowConfig,
        mainRepository: KycFlowConfig,
    ): SkipTinDetailsUseCase =
        SkipTinDetailsUseCase(tinFlowConfig, mainRepository.kycInfo) { mainRepository.documentIssuingCountry }

    @Provides
    fun provideSkipFlowController(
        skipTinFlowUseCase: FirstStep,
        skipDocumentScannerUseCase: TinRequirementChecker,
        skipTinDetailsUseCase: SkipTinDetailsUseCase,
    ): SkipAwareCoordinator {
        // Each decision is wrapped in a lambda, so the coordinator re-runs the matching use case
        // at the moment it asks rather than caching an answer made at injection time.
        return SkipAwareCoordinator(
            shouldSkipTinFlow = { skipTinFlowUseCase.shouldSkip() },
            isTinDocumentNeeded = { skipDocumentScannerUseCase.isTinRequired() },
            shouldSkipTinDetails = { skipTinDetailsUseCase.shouldSkip() },
        )
    }

    /**
     * An empty TinFlowListener implementation, used as the listener for the RepositoryEventHandler
     * built in provideTinFlowPresenter.
     */
    class NoOpTinFlowListener : TinFlowListener
}
