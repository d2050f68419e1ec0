/*
 * Builds the Dagger bindings for the signing flow. Most repositories are small adapters built over
 * a QesFlowDataBundle, which is made from the flow parameters' configuration, or over a
 * QesActivePdfBundle. Token lambdas read from the data bundle wrap the public network service into
 * two authenticated services, told apart by the names "status" and "onboarding". Per-step
 * coordinators and presenters are then assembled from those adapters plus injected workers, error
 * handlers, analytics and a CoroutineScope, and one provider gathers nine step coordinators into
 * NavigationCoordinatorImpl. Two nested classes hold the selfie scanner settings and result, and
 * the last known location.
 */
package com.welrora.sdk.internal

import android.content.ContentResolver
import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import com.welrora.orca.qes.AccessCodeSource
import com.welrora.sdk.R
import com.welrora.vision.RecordingType
import com.welrora.vision.selfie.LivenessCheckType
import com.welrora.vision.selfie.SelfieScannerConfig
import com.welrora.vision.selfie.SelfieScannerResult
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

/**
 * Any component that installs this module also receives every binding from ErrorPopupModule.
 */
@Module(
    includes = [ErrorPopupModule::class],
)
internal class QesFlowModule {

    /**
     * Copies only the access code and mobile phone number from the configuration into a new
     * bundle, and the adapter providers below that take a QesFlowDataBundle all read through it.
     */
    @Provides
    fun provideFlowBundle(mainRepository: QesFlowParams): QesFlowDataBundle {
        val config = mainRepository.qesConfig

        // Used as an expression, this when compiles without an else branch only because Value
        // covers every kind of access code source, so adding a new kind forces a branch here.
        val accessCode = when (val ac = config.accessCodeSource) {
            is AccessCodeSource.Value -> ac.accessCode
        }
        val mobilePhoneNumber = config.mobilePhoneNumber
        return QesFlowDataBundle(
            accessCode = accessCode,
            mobilePhone = mobilePhoneNumber,
        )
    }

    /**
     * The token is supplied as a function rather than a string, so the bound reference reads the
     * bundle each time it is invoked instead of once at injection; the status-named network
     * service below consumes it.
     */
    @Provides
    @Named("statusToken")
    fun provideStatusTokenProvider(bundle: QesFlowDataBundle): () -> String {
        return bundle::statusTokenProvider
    }

    /**
     * Dagger matches consumers by the returned type IdentifierSource, not by the method name, and
     * the same holds for every adapter provider that follows.
     */
    @Provides
    fun provideQesRepository(bundle: QesFlowDataBundle): IdentifierSource {
        return BundleSignatureProvider(bundle)
    }

    /**
     * Creates the active-PDF bundle with no arguments; PdfDocumentInfo and ActivePdfRepository
     * below are the adapters built over it.
     */
    @Provides
    fun provideQesState(): QesActivePdfBundle {
        return QesActivePdfBundle()
    }

    @Provides
    fun provideAccessCodeRepository(bundle: QesFlowDataBundle): TextProvider {
        return BundleTextProvider(bundle)
    }

    @Provides
    fun provideResultRepository(bundle: QesFlowDataBundle): RemoteConfigListener {
        return BundleRemoteConfigListener(bundle)
    }

    @Provides
    fun provideSelfieRepository(bundle: QesFlowDataBundle): Labeled {
        return SignatureIdProvider(bundle)
    }

    @Provides
    fun provideSignRepository(bundle: QesFlowDataBundle): NamedValues {
        return BundleSignatureInfo(bundle)
    }

    @Provides
    fun provideStartSignatureRepository(bundle: QesFlowDataBundle): TextPair {
        return SignatureInfo(bundle)
    }

    /**
     * The selfie intro screen state labels its secondary button with the leave-signing string
     * resource.
     */
    @Provides
    fun provideSharedButtonState(): SelfieIntroScreen {
        return SelfieIntroScreen(
            secondaryButtonText = R.string.shared_button_leave_sign,
        )
    }

    /**
     * Has no scope annotation, so Dagger runs this method for each request; the selfie coordinator
     * below receives the result as its analytics.
     */
    @Provides
    fun provideSelfieAnalytics(): HandlerHandle {
        return HandlerHandle()
    }

    /**
     * Wraps the public service so its requests use the status token; the two Named qualifiers keep
     * this binding apart from the onboarding one, which has the same ProductRequestService type.
     */
    @Named("status")
    @Provides
    fun provideStatusNetworkService(
        @Named("public") publicNetworkService: ProductRequestService,
        @Named("statusToken") tokenProvider: () -> String,
    ): ProductRequestService {
        return AuthenticatedNetworkService(publicNetworkService, tokenProvider)
    }

    /**
     * Consumed as the UI state provider by both the finish-location handler and the location
     * scanner coordinator below.
     */
    @Provides
    fun provideUiStateProvider(): LeaveSignViewModel {
        return LeaveSignViewModel()
    }

    @Provides
    fun provideSigningResultRepository(bundle: QesFlowDataBundle): MaskedPhoneListener {
        return MaskedPhoneBundleStore(bundle)
    }

    /**
     * The tracker made here feeds both the error popup button handler and the back button handler
     * built further down.
     */
    @Provides
    fun provideAnalytics(): SelfieIntroTracker {
        return SelfieIntroTracker()
    }

    /**
     * Consumers depend on the AccountStore type, not on the nested SelfieScannerStore class that
     * implements it.
     */
    @Provides
    fun provideSelfieStore(): AccountStore {
        return SelfieScannerStore()
    }

    @Provides
    fun provideSelfieUiState(): SelfieScannerContract {
        return SelfieCaptureStateMapper()
    }

    @Provides
    fun provideSignUiState(): SignStateReducer {
        return SignStateReducer()
    }

    /**
     * ClientConfig is passed as the analytics argument of the onboarding coordinator.
     */
    @Provides
    fun provideNavigationAnalytics(): ClientConfig {
        return ClientConfig()
    }

    @Provides
    fun provideDocumentRepository(bundle: QesActivePdfBundle): TwoLineText {
        return PdfDocumentInfo(bundle)
    }

    /**
     * The vision qualifier pairs this checker with the onboarding coordinator and the selfie
     * coordinator, which both request it by that name.
     */
    @Named("vision")
    @Provides
    fun provideVisionPermissionChecker(context: Context): Validatable2 {
        return VisionPermissionChecker(context)
    }

    /**
     * The Storage made from the context becomes the renderer argument of the document presenter.
     */
    @Provides
    fun provideRenderer(context: Context): Storage {
        return ContextStorage(context)
    }

    /**
     * The location scanner coordinator receives this holder as its repository; its location stays
     * null until something assigns it.
     */
    @Provides
    fun provideLocationHolder(): Locale2 {
        return LocationHolder()
    }

    /**
     * Wraps the shared tracker; the onboarding coordinator receives the result as its error popup
     * button handler.
     */
    @Provides
    fun provideErrorPopupHandler(analytics: SelfieIntroTracker): Database {
        return ScreenLifecycleAnalytics(analytics)
    }

    /**
     * Mirrors the status token provider but reads the onboarding token from the same bundle, again
     * on each call.
     */
    @Named("onboardingToken")
    @Provides
    fun provideOnboardingTokenProvider(bundle: QesFlowDataBundle): () -> String {
        return bundle::onboardingTokenProvider
    }

    /**
     * Wraps the same public service as the status binding but with the onboarding token, so the
     * two differ only in the token they attach.
     */
    @Named("onboarding")
    @Provides
    fun provideOnboardingNetworkService(
        @Named("public") publicNetworkService: ProductRequestService,
        @Named("onboardingToken") tokenProvider: () -> String,
    ): ProductRequestService {
        return AuthenticatedNetworkService(publicNetworkService, tokenProvider)
    }

    /**
     * ScanFlow receives this repository over the active-PDF bundle as its activePdfRepository
     * argument.
     */
    @Provides
    fun provideActivePdfRepository(bundle: QesActivePdfBundle): LocalStore {
        return ActivePdfRepository(bundle)
    }

    /**
     * The nine coordinators are passed by position, so their order must stay the same as the order
     * of the NavigationCoordinatorImpl constructor parameters.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideQesCoordinatorSet(
        qesLoadingCoordinator: Registry,
        qesIntroCoordinator: QesIntroCoordinator,
        qesLocationScannerCoordinator: NavigationEffectCoordinator3,
        qesSelfieIntroCoordinator: QesNavigationCoordinator,
        qesSelfieScannerCoordinator: ActionMapper,
        qesAgreementCoordinator: NavigationEffectCoordinator4,
        qesPdfRendererCoordinator: NavigationCoordinator5,
        qesSignCoordinator: NavigationEffectMapper3,
        uploadSummaryCoordinator: SimpleNavigationCoordinator,
    ): NavigationCoordinatorImpl {
        return NavigationCoordinatorImpl(
            qesLoadingCoordinator,
            qesIntroCoordinator,
            qesLocationScannerCoordinator,
            qesSelfieIntroCoordinator,
            qesSelfieScannerCoordinator,
            qesAgreementCoordinator,
            qesPdfRendererCoordinator,
            qesSignCoordinator,
            uploadSummaryCoordinator,
        )
    }

    /**
     * Arguments are positional, and ScanFlow receives two error handlers for different error
     * types, QesError2 and AliasedError.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideQesFlowCoordinator(
        repository: IdentifierSource,
        resultRepository: MaskedPhoneListener,
        activePdfRepository: LocalStore,
        qesRetrieveSigningDetailsWorker: SignatureDetailsSource,
        qesUserAuthorizationWorker: DocumentSigner,
        qesErrorHandler: ErrorHandler<QesError2>,
        qesAgreementsErrorHandler: ErrorHandler<AliasedError>,
        analytics: ClockSource,
        coroutineScope: CoroutineScope,
    ): ScanFlow {
        return ScanFlow(
            repository,
            resultRepository,
            activePdfRepository,
            qesRetrieveSigningDetailsWorker,
            qesUserAuthorizationWorker,
            qesErrorHandler,
            qesAgreementsErrorHandler,
            analytics,
            coroutineScope,
        )
    }

    /**
     * The saver receives the content resolver together with the activity result registry.
     */
    @Provides
    fun provideFileDownloader(
        contentResolver: ContentResolver,
        registry: ActivityResultRegistry,
    ): FileSaver {
        return PdfDocumentSaver(contentResolver, registry)
    }

    @Provides
    fun provideFileSharer(context: Context): PathCallback {
        return ContextFileSharer(context)
    }

    /**
     * The presenter takes the renderer second and the file downloader third, which differs from
     * the parameter order of this method, so the positional call must keep that order.
     */
    @Provides
    fun provideDocumentPresenter(
        repository: TwoLineText,
        fileDownloader: FileSaver,
        fileSharer: PathCallback,
        renderer: Storage,
        analytics: PdfPreviewAnalytics,
        coroutineScope: CoroutineScope,
    ): SelfieIntroPresenter {
        return SelfieIntroPresenter(
            repository,
            renderer,
            fileDownloader,
            fileSharer,
            analytics,
            coroutineScope,
        )
    }

    /**
     * Positional construction: the text and remote-config adapters over the data bundle come
     * first, then the two workers, the error handler, analytics and the coroutine scope.
     */
    @Provides
    fun provideAccessCodeCoordinator(
        repository: TextProvider,
        resultRepository: RemoteConfigListener,
        qesValidateAccessCodeWorker: AccessCodeValidator,
        qesGetSignatureStatusWorker: SignatureStatusService,
        qesErrorHandler: ErrorHandler<QesError2>,
        analytics: LoadingScreenTracker,
        coroutineScope: CoroutineScope,
    ): QesLoadingViewModel {
        return QesLoadingViewModel(
            repository,
            resultRepository,
            qesValidateAccessCodeWorker,
            qesGetSignatureStatusWorker,
            qesErrorHandler,
            analytics,
            coroutineScope,
        )
    }

    /**
     * The intro presenter depends only on its analytics and the coroutine scope.
     */
    @Provides
    fun provideSignatureStatusCoordinator(
        analytics: IntroEventHandler,
        coroutineScope: CoroutineScope,
    ): SignIntroPresenter {
        return SignIntroPresenter(
            analytics,
            coroutineScope,
        )
    }

    @Provides
    fun provideLocationAnalytics(): LocationAnalytics {
        return LocationAnalytics()
    }

    /**
     * Named arguments make the order of this call independent of the LocationFlowHandler
     * constructor's parameter order.
     */
    @Provides
    fun provideFinishLocationFlowHandler(
        startSignatureWorker: SignatureSubmitter,
        repository: TextPair,
        uiStateProvider: LeaveSignViewModel,
        qesErrorHandler: ErrorHandler<QesError2>,
    ): LocationListener {
        return LocationFlowHandler(
            uiStateProvider = uiStateProvider,
            startSignatureWorker = startSignatureWorker,
            repository = repository,
            qesErrorHandler = qesErrorHandler,
        )
    }

    /**
     * The back handler built here becomes the location scanner coordinator's
     * locationScannerBackHandler argument.
     */
    @Provides
    fun provideLocationScannerBackHandler(
        qesErrorHandler: ErrorHandler<QesError2>,
        analytics: LocationScannerTracker,
    ): DocumentBinder {
        return QesFlowListener(
            qesErrorHandler = qesErrorHandler,
            analytics = analytics,
        )
    }

    /**
     * Combines the location provider, the location holder, the finish and back handlers,
     * analytics, the persistent lifecycle registry and the coroutine scope into DocumentScope
     * through named arguments.
     */
    @Provides
    fun provideLocationScannerCoordinator(
        repository: Locale2,
        uiStateProvider: LeaveSignViewModel,
        finishLocationFlowHandler: LocationListener,
        locationProvider: LocationProvider,
        analytics: LocationAnalytics,
        persistentLifecycle: ListenerRegistry,
        coroutineScope: CoroutineScope,
        locationScannerBackHandler: DocumentBinder,
    ): DocumentScope {
        return DocumentScope(
            uiStateProvider = uiStateProvider,
            finishLocationFlowHandler = finishLocationFlowHandler,
            locationScannerBackHandler = locationScannerBackHandler,
            locationProvider = locationProvider,
            repository = repository,
            analytics = analytics,
            persistentLifecycle = persistentLifecycle,
            coroutineScope = coroutineScope,
        )
    }

    /**
     * Positional construction in which the presenter receives a QesError2 handler and a separate
     * OrcaError handler for signing errors.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideSignCoordinator(
        uiStateProvider: SignStateReducer,
        qesSignRepository: NamedValues,
        qesUserConfirmationWorker: OtpVerifier,
        qesResendOtpWorker: SignatureService,
        qesErrorHandler: ErrorHandler<QesError2>,
        qesSignErrorHandler: ErrorHandler<OrcaError>,
        analytics: AnalyticsEvents,
        coroutineScope: CoroutineScope,
    ): QesSignPresenter {
        return QesSignPresenter(
            uiStateProvider,
            qesSignRepository,
            qesUserConfirmationWorker,
            qesResendOtpWorker,
            qesErrorHandler,
            qesSignErrorHandler,
            analytics,
            coroutineScope,
        )
    }

    /**
     * The summary step needs only its analytics and the coroutine scope.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideUploadSummaryCoordinator(
        analytics: ConfirmationScreenEventHandler,
        coroutineScope: CoroutineScope,
    ): SummaryStepViewModel {
        return SummaryStepViewModel(analytics, coroutineScope)
    }

    /**
     * Wraps the shared selfie intro tracker; the onboarding coordinator receives it as the back
     * button handler.
     */
    @Provides
    fun provideBackButtonHandler(analytics: SelfieIntroTracker): Configurable {
        return OrcaAnalyticsObserver(analytics)
    }

    /**
     * The same stateProvider instance is handed both to a new UiStateHolder, used as the
     * presenter, and to the handler directly, so within this call both refer to one
     * SelfieIntroScreen.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideOnboardingCoordinator(
        onNavigationRequested: NavigationListener,
        @Named("vision") permissionChecker: Validatable2,
        analytics: ClientConfig,
        stateProvider: SelfieIntroScreen,
        backButtonHandler: Configurable,
        errorPopupButtonHandler: Database,
    ): ScreenEventHandler {
        return ScreenEventHandler(
            presenter = UiStateHolder(stateProvider),
            onNavigationRequested = onNavigationRequested,
            errorPopupButtonHandler = errorPopupButtonHandler,
            backButtonHandler = backButtonHandler,
            stateProvider = stateProvider,
            permissionChecker = permissionChecker,
            analytics = analytics,
        )
    }

    /**
     * Positional construction in which the result handler receives a general QesError2 handler and
     * a VerificationError handler for selfie scanning.
     */
    @Provides
    fun provideSelfieUploadHandler(
        repository: Labeled,
        uploadSelfieWorker: Coordinator,
        qesErrorHandler: ErrorHandler<QesError2>,
        selfieScannerErrorHandler: ErrorHandler<VerificationError>,
    ): SelfieUploadHandler {
        return SelfieResultHandler(
            repository,
            uploadSelfieWorker,
            qesErrorHandler,
            selfieScannerErrorHandler,
        )
    }

    /**
     * The upload handler goes to the bridge itself, while everything else is packed into the
     * ComposerHandle delegate through named arguments.
     */
    @Provides
    fun provideSelfieCoordinator(
        @Named("vision") permissionChecker: Validatable2,
        uiStateProvider: SelfieScannerContract,
        repository: AccountStore,
        uploadHandler: SelfieUploadHandler,
        selfieErrorHandler: ErrorHandler<VerificationError>,
        onNavigationRequested: NavigationListener,
        analytics: HandlerHandle,
        coroutineScope: CoroutineScope,
    ): SelfieScannerBridge {
        return SelfieScannerBridge(
            delegate = ComposerHandle(
                accountStore = repository,
                contract = uiStateProvider,
                permissionChecker = permissionChecker,
                errorHandler = selfieErrorHandler,
                navigationListener = onNavigationRequested,
                analytics = analytics,
                coroutineScope = coroutineScope,
            ),
            uploadHandler = uploadHandler,
        )
    }

    /**
     * Store for the selfie coordinator.
     */
    class SelfieScannerStore : AccountStore {
        /**
         * Fixed settings: face-scan-only mode is off, recording is video only and liveness uses a
         * head turn; every call to the getter returns this same instance.
         */
        private val config: SelfieScannerConfig =
            SelfieScannerConfig(
                faceScanOnlyModeEnabled = false,
                recordingType = RecordingType.VIDEO_ONLY,
                livenessType = LivenessCheckType.HEAD_TURN,
            )
        /**
         * Null until a result is set, and the setter also accepts null, which clears it.
         */
        private var selfieResult: SelfieScannerResult? = null

        override fun getSelfieScannerResult(): SelfieScannerResult? = selfieResult

        override fun getSelfieScannerConfig(): SelfieScannerConfig = config

        override fun setSelfieScannerResult(selfieResult: SelfieScannerResult?) {
            this.selfieResult = selfieResult
        }
    }

    class LocationHolder : Locale2 {
        /**
         * Mutable and null until a coordinate is assigned, so readers must handle the null case.
         */
        override var location: Coordinate? = null
    }

    companion object
}
