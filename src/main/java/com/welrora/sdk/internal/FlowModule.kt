/*
 * Dagger bindings for the CCR flow's selfie intro, selfie scanner and location screens, each a
 * plain @Provides method that builds its object on request. The intro's ScreenEventHandler, the
 * selfie ComposerHandle and the location screen's DocumentScope are assembled from the smaller
 * bindings declared beside them. The location holder, the selfie store and the
 * NavigationCoordinator are built over a CcrFlowDataBundle. No method carries a scope annotation.
 */
package com.welrora.sdk.internal

import android.content.Context
import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/**
 * Bindings of the CCR flow's screens: selfie intro, selfie scanner and location scanner. Each
 * screen component gets a new instance, so the data bundle lives as long as that component.
 */
@Module
internal class FlowModule {

    @Provides
    fun provideFlowDataBundle(): CcrFlowDataBundle = CcrFlowDataBundle()

    /**
     * Both the selfie intro handler and the selfie coordinator below take their Validatable2 from
     * this binding.
     */
    @Provides
    fun providePermissionChecker(context: Context): Validatable2 = VisionPermissionChecker(context)

    /**
     * ClientConfig is the intro's analytics type; both the back button handler and the intro's
     * ScreenEventHandler take it from here.
     */
    @Provides
    fun provideIntroAnalytics(): ClientConfig = ClientConfig()

    @Provides
    fun provideIntroStateProvider(): SelfieIntroScreen = SelfieIntroScreen()

    /**
     * Back on the selfie intro, the flow's first screen, leaves the flow: the idle state ends it
     * as cancelled.
     */
    @Provides
    fun provideBackButtonHandler(analytics: ClientConfig): Configurable = object : Configurable {
        // configure is an extension with a ScreenEventHandler receiver, so onNavigationRequested
        // is read from the handler the method runs on.
        override fun ScreenEventHandler.configure() {
            onNavigationRequested.onNavigate(SelfieFlowState.IdleState)
        }
    }

    /**
     * The intro's error popup buttons go to this PresentationBinder, which the intro handler
     * receives as errorPopupButtonHandler.
     */
    @Provides
    fun provideErrorPopupHandler(): Database = PresentationBinder()

    @Suppress("LongParameterList")
    @Provides
    fun provideBackPressViewModel(
        onNavigationRequested: NavigationListener,
        permissionChecker: Validatable2,
        analytics: ClientConfig,
        stateProvider: SelfieIntroScreen,
        backButtonHandler: Configurable,
        errorPopupButtonHandler: Database,
    ): ScreenEventHandler {
        // presenter wraps the same stateProvider that is also passed on its own, so both see one
        // SelfieIntroScreen instance.
        return ScreenEventHandler(
            presenter = UiStateHolder(stateProvider),
            onNavigationRequested = onNavigationRequested,
            backButtonHandler = backButtonHandler,
            stateProvider = stateProvider,
            permissionChecker = permissionChecker,
            analytics = analytics,
            errorPopupButtonHandler = errorPopupButtonHandler,
        )
    }

    @Provides
    fun provideUiStateProvider(): SelfieScannerContract = SelfieCaptureStateMapper()

    @Provides
    fun provideSelfieRepository(dataBundle: CcrFlowDataBundle): AccountStore = SelfieScannerStore(dataBundle)

    @Provides
    fun provideUiAnalytics(): HandlerHandle = HandlerHandle()

    @Suppress("LongParameterList")
    @Provides
    fun provideSelfieCoordinator(
        permissionChecker: Validatable2,
        uiStateProvider: SelfieScannerContract,
        repository: AccountStore,
        selfieErrorHandler: ErrorHandler<VerificationError>,
        onNavigationRequested: NavigationListener,
        analytics: HandlerHandle,
        coroutineScope: CoroutineScope,
    ): ComposerHandle {
        // Named arguments map this method's names onto ComposerHandle's: repository becomes
        // accountStore and uiStateProvider becomes contract.
        return ComposerHandle(
            accountStore = repository,
            contract = uiStateProvider,
            permissionChecker = permissionChecker,
            errorHandler = selfieErrorHandler,
            navigationListener = onNavigationRequested,
            analytics = analytics,
            coroutineScope = coroutineScope,
        )
    }

    /**
     * The location the scanner finds is kept in the data bundle, beside the selfie.
     */
    @Provides
    fun provideCoordinateHolder(dataBundle: CcrFlowDataBundle): Locale2 = object : Locale2 {
        // Property delegation forwards every read and write to dataBundle.location, so this holder
        // keeps no copy of its own.
        override var location: Coordinate? by dataBundle::location
    }

    @Provides
    fun provideSelfieUiState(): LocationStepStateFactory = object : LocationStepStateFactory() {}

    @Provides
    fun provideFinishLocationFlowHandler(): LocationListener = LocationEventHandler()

    @Provides
    fun provideLocationAnalytics(): LocationAnalytics = LocationAnalytics()

    /**
     * Back on the location scanner returns to the selfie intro.
     */
    @Provides
    fun provideLocationBackHandler(analytics: LocationAnalytics): DocumentBinder =
        NavigationAnalyticsRouter(ScreenEvent2.FlowEvent.ContinueEvent, analytics)

    /**
     * The parameter order differs from DocumentScope's constructor, so the named arguments below
     * are what keep each value in its slot.
     */
    @Suppress("LongParameterList")
    @Provides
    fun provideLocationViewModel(
        repository: Locale2,
        uiStateProvider: LocationStepStateFactory,
        finishLocationFlowHandler: LocationListener,
        locationProvider: LocationProvider,
        analytics: LocationAnalytics,
        persistentLifecycle: ListenerRegistry,
        coroutineScope: CoroutineScope,
        locationScannerBackHandler: DocumentBinder,
    ): DocumentScope {
        // The persistent lifecycle and scope are passed straight through to LifecycleViewModel;
        // this module only collects them.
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
     * The location step is skipped when the selfie already brought a location with it.
     */
    @Provides
    fun provideCcrFlow(dataBundle: CcrFlowDataBundle): NavigationCoordinator =
        NavigationCoordinator(dataBundle) { dataBundle.location != null }
}
