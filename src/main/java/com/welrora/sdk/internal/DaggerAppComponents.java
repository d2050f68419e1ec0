/*
 * Wires the SDK object graph as three nested Dagger components. The core component is built from a
 * QesModule. Activity components are created from it with an ActivityModule and an
 * OrcaNavigationModule, and screen components are created from an activity component with no input
 * from the caller. Each level stores its bindings as DoubleCheck-wrapped providers, so every
 * binding is created lazily on its first get() and then reused for the life of that component
 * object. Child components keep references to their parents and read the parents' provider fields
 * directly, so a child shares its parent's instances while two siblings each get their own.
 * Providers are assigned in initialize in dependency order, because each factory captures the
 * provider references it is given when it is created.
 */
package com.welrora.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.location.LocationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state. Every builder() call starts an independent graph with its own cached instances.
 */
public final class DaggerAppComponents {
    public static CoreComponentBuilder builder() {
        return new CoreComponentBuilder();
    }

    /**
     * Collects the single required QesModule. setParentModule must be called before build().
     */
    public static final class CoreComponentBuilder {
        /**
         * Stays null until setParentModule is called, and build() checks it.
         */
        private QesModule parentModule;

        private CoreComponentBuilder() {
        }

        public CoreComponentBuilder setParentModule(QesModule module) {
            // checkNotNull throws NullPointerException at once for a null module, so the error
            // appears at this call and not later in build().
            this.parentModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent3 build() {
            // Throws IllegalStateException naming QesModule if setParentModule was never called.
            Preconditions.checkBuilderRequirement(this.parentModule, QesModule.class);
            // Each build() makes a new CoreComponentImpl. Calling build() twice on one builder
            // gives two graphs that share the module object but none of the cached instances.
            return new CoreComponentImpl(this.parentModule);
        }
    }

    /**
     * Root of the graph. It holds the four bindings that every activity and screen component below
     * it reads and shares.
     */
    private static final class CoreComponentImpl implements AppComponent3 {
        /**
         * Self reference handed to child builders so they can reach this component's provider
         * fields.
         */
        private final CoreComponentImpl coreComponent = this;
        /**
         * These four providers are read directly by ActivityComponentImpl and ScreenComponentImpl.
         * They are assigned only in initialize, which runs inside the constructor, so they are
         * non-null before any child can be built.
         */
        private Provider<Class<? extends Step>> activityClassProvider;
        private Provider<FlavorProvider> flowConfigurationProvider;
        private Provider<QesFlowParams> qesFlowParamsProvider;
        private Provider<ResultCallback> resultCallbackProvider;

        private CoreComponentImpl(QesModule coreModule) {
            initialize(coreModule);
        }

        private void initialize(QesModule coreModule) {
            // A DoubleCheck.provider wrapper calls its factory at most once and then returns the
            // same object. That makes the flow configuration, flow params, result callback and
            // activity class single per core component.
            this.flowConfigurationProvider = DoubleCheck.provider(FlowConfigurationFactory.create(coreModule));
            this.qesFlowParamsProvider = DoubleCheck.provider(RepositoryFactory.create(coreModule));
            this.resultCallbackProvider = DoubleCheck.provider(ProvideResultRepositoryFactory.create(coreModule));
            this.activityClassProvider = DoubleCheck.provider(ActivityClassFactory.create(coreModule));
        }

        @Override
        public ScannerSubcomponent.Builder getScannerSubcomponentBuilder() {
            // Returns a new builder on each call. The builder keeps only this core component, so
            // modules set on one builder never reach another.
            return new ActivityComponentBuilder(this.coreComponent);
        }

        @Override
        public FlavorProvider getFlowConfiguration() {
            // The first call runs FlowConfigurationFactory through the DoubleCheck, and later
            // calls return the cached FlavorProvider.
            return this.flowConfigurationProvider.get();
        }
    }

    /**
     * Collects the ActivityModule and OrcaNavigationModule an activity component needs. Both
     * setters must be called before build().
     */
    private static final class ActivityComponentBuilder implements ScannerSubcomponent.Builder {
        private final CoreComponentImpl coreComponent;
        private ActivityModule activityModule;
        private OrcaNavigationModule orcaNavigationModule;

        private ActivityComponentBuilder(CoreComponentImpl coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public ActivityComponentBuilder withActivityModule(ActivityModule activityModule) {
            // Null is rejected at once with NullPointerException. Calling a setter again replaces
            // the module set earlier.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public ActivityComponentBuilder withNavigationModule(OrcaNavigationModule orcaNavigationModule) {
            this.orcaNavigationModule = Preconditions.checkNotNull(orcaNavigationModule);
            return this;
        }

        @Override
        public ScannerSubcomponent build() {
            // A missing module makes build() throw IllegalStateException. The modules are checked
            // in this order, so when both are missing the error names ActivityModule.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.orcaNavigationModule, OrcaNavigationModule.class);
            // ChannelsModule takes no input from the caller, so a fresh one is made for each
            // activity component. The core component is passed along so its providers are shared.
            return new ActivityComponentImpl(this.coreComponent, this.activityModule, new ChannelsModule(), this.orcaNavigationModule);
        }
    }

    /**
     * Middle level of the graph. Its bindings are scoped to one activity component and are built
     * from the two caller modules, the fresh ChannelsModule and the parent core providers.
     */
    private static final class ActivityComponentImpl implements ScannerSubcomponent {
        /**
         * Self reference passed to screen builders, which read this component's provider fields.
         */
        private final ActivityComponentImpl activityComponent = this;
        private final CoreComponentImpl coreComponent;
        private Provider<Analytics> analyticsProvider;
        private Provider<Context> contextProvider;
        private Provider<ContentResolver> contentResolverProvider;
        private Provider<CoroutineScope> coroutineScopeProvider;
        private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;
        private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;
        private Provider<EventChannel> eventChannelProvider;
        private Provider<KycFlowNavigator> kycFlowNavigatorProvider;
        private Provider<ListenerRegistry> listenerRegistryProvider;
        private Provider<LocationProvider> locationProviderProvider;
        private Provider<NavigationController> navigationControllerProvider;
        private Provider<NavHostController> navHostControllerProvider;
        private Provider<NavigationListener> navigationListenerProvider;
        private Provider<ActivityResultRegistry> activityResultRegistryProvider;
        private Provider<ResultCallback2> resultCallback2Provider;
        private Provider<SystemBarsControl> systemBarsControlProvider;
        private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

        private ActivityComponentImpl(CoreComponentImpl coreComponent, ActivityModule activityModule, ChannelsModule channelsModule, OrcaNavigationModule orcaNavigationModule) {
            this.coreComponent = coreComponent;
            initialize(activityModule, channelsModule, orcaNavigationModule);
        }

        private void initialize(ActivityModule activityModule, ChannelsModule channelsModule, OrcaNavigationModule orcaNavigationModule) {
            // Order matters in this method. A factory captures the provider field values at the
            // moment create is called, so a field read before its assignment would be captured as
            // null and fail later on get(). Here the activity-level ResultCallback2 is derived
            // from the core component's single ResultCallback.
            this.resultCallback2Provider = DoubleCheck.provider(ResultCallback2Factory.create(activityModule, this.coreComponent.resultCallbackProvider));
            // NavHostController is assigned first because the screen navigator and the system bars
            // control below both take its provider.
            this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
            this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, this.navHostControllerProvider));
            // This binding and the one above receive the same DoubleCheck NavHostController
            // provider, so any controller they obtain through it is the same object.
            this.systemBarsControlProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, this.navHostControllerProvider));
            // The flow navigator draws on four providers assigned earlier, one of them from the
            // core component, so it must follow them.
            this.kycFlowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, this.coreComponent.flowConfigurationProvider, this.resultCallback2Provider, this.navigationControllerProvider, this.systemBarsControlProvider));
            this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
            // The ViewModelStoreOwner is assigned before the coroutine scope and the listener
            // registry, both of which take its provider.
            this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule));
            this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModule, this.viewModelStoreOwnerProvider));
            // The event channel takes the navigator and the coroutine scope, so both are assigned
            // above it. The navigation listener below takes the event channel in turn.
            this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, this.kycFlowNavigatorProvider, this.coroutineScopeProvider));
            this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, this.eventChannelProvider));
            this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
            this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
            // The remaining activity bindings take only the ActivityModule, plus the owner for the
            // listener registry, so their order among themselves does not matter. They exist
            // before any screen component is built because initialize runs in the constructor.
            this.locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(activityModule));
            this.listenerRegistryProvider = DoubleCheck.provider(ListenerRegistryFactory.create(activityModule, this.viewModelStoreOwnerProvider));
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
            this.contentResolverProvider = DoubleCheck.provider(ProvideContentResolverFactory.create(activityModule));
            this.activityResultRegistryProvider = DoubleCheck.provider(ActivityResultRegistryFactory.create(activityModule));
        }

        @Override
        public KycFlowNavigator getActivityService() {
            // Each getter returns the instance cached by its DoubleCheck. The first
            // getActivityService() call runs ProvideKycFlowNavigatorFactory once, and every later
            // call, from any caller of this component, returns that same KycFlowNavigator.
            return this.kycFlowNavigatorProvider.get();
        }

        @Override
        public ErrorPopupCommunications getErrorPopupCommunications() {
            return this.errorPopupCommunicationsProvider.get();
        }

        @Override
        public NavHostController getNavHostController() {
            return this.navHostControllerProvider.get();
        }

        @Override
        public NavigationListener getNavigationListener() {
            return this.navigationListenerProvider.get();
        }

        @Override
        public SelfieSubcomponent.Builder getSelfieSubcomponentBuilder() {
            // Each call gives a new screen builder bound to this activity component and its core
            // parent.
            return new ScreenComponentBuilder(this.coreComponent, this.activityComponent);
        }

        @Override
        public QesFlowParams getQesFlowParams() {
            // Read from the core component, so every activity component created from the same core
            // returns the same QesFlowParams.
            return this.coreComponent.qesFlowParamsProvider.get();
        }

        @Override
        public SystemBarsControl getSystemBarsControl() {
            return this.systemBarsControlProvider.get();
        }

        @Override
        public Class<? extends Step> getActivityClass() {
            // A core-level binding, so it is the same object across all activity components of one
            // graph.
            return this.coreComponent.activityClassProvider.get();
        }
    }

    /**
     * Needs no input from the caller, so build() can be called straight away.
     */
    private static final class ScreenComponentBuilder implements SelfieSubcomponent.Builder {
        private final ActivityComponentImpl activityComponent;
        private final CoreComponentImpl coreComponent;

        private ScreenComponentBuilder(CoreComponentImpl coreComponent, ActivityComponentImpl activityComponent) {
            this.coreComponent = coreComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public SelfieSubcomponent build() {
            // All three screen modules are created fresh here. Each build() therefore gives a
            // screen component with its own module objects and its own cached instances, while
            // still sharing the activity and core bindings.
            return new ScreenComponentImpl(this.coreComponent, this.activityComponent, new QesFlowModule(), new ErrorPopupModule2(), new InitialStateModule());
        }
    }

    /**
     * Innermost level of the graph. Its bindings serve one screen component and are resolved from
     * its three fresh modules plus the activity and core providers it holds.
     */
    private static final class ScreenComponentImpl implements SelfieSubcomponent {
        private final ScreenComponentImpl screenComponent = this;
        private final ActivityComponentImpl activityComponent;
        private final CoreComponentImpl coreComponent;
        /**
         * Every provider field below is assigned once in initialize and wrapped in DoubleCheck,
         * giving one instance per screen component.
         */
        private Provider<AccountStore> accountStoreProvider;
        private Provider<Validatable2> validatable2Provider;
        private Provider<SelfieUploadHandler> selfieSubmitterProvider;
        private Provider<ClientConfig> clientConfigProvider;
        private Provider<ClockSource> clockSourceProvider;
        private Provider<Configurable> configurableProvider;
        private Provider<Coordinator> coordinatorProvider;
        private Provider<SummaryStepViewModel> summaryStepViewModelProvider;
        private Provider<Database> databaseProvider;
        private Provider<DataSource> dataSourceProvider;
        private Provider<DocumentBinder> documentBinderProvider;
        private Provider<DocumentScope> documentScopeProvider;
        private Provider<DocumentSigner> documentSignerProvider;
        private Provider<AnalyticsEvents> analyticsEventsProvider;
        private Provider<ErrorActionHandler> errorActionHandlerProvider;
        private Provider<ErrorHandler<AliasedError>> errorHandlerForAliasedErrorProvider;
        private Provider<ErrorHandler<OrcaError>> errorHandlerForOrcaErrorProvider;
        private Provider<ErrorHandler<VerificationError>> errorHandlerForVerificationErrorProvider;
        private Provider<ErrorHandler<QesError2>> errorHandlerForQesErrorsProvider;
        private Provider<ErrorMessageMapper> errorMessageMapperProvider;
        private Provider<FileSaver> fileSaverProvider;
        private Provider<HandlerHandle> handlerHandleProvider;
        private Provider<Labeled> labeledProvider;
        private Provider<Locale2> locale2Provider;
        private Provider<LeaveSignViewModel> leaveSignViewModelProvider;
        private Provider<LocalStore> localStoreProvider;
        private Provider<LoadingScreenTracker> loadingScreenTrackerProvider;
        private Provider<LocationListener> locationListenerProvider;
        private Provider<LocationScannerTracker> locationScannerTrackerProvider;
        private Provider<MaskedPhoneListener> maskedPhoneListenerProvider;
        private Provider<NavigationErrorPopupStateBuilder> verificationErrorStateMapperProvider;
        private Provider<NamedValues> namedValuesProvider;
        private Provider<NavigatingErrorHandler2> navigatingErrorHandler2Provider;
        private Provider<NavigationCoordinator5> navigationCoordinator5Provider;
        private Provider<NavigationCoordinatorImpl> navigationCoordinatorImplProvider;
        private Provider<NavigationEffectCoordinator3> navigationEffectCoordinator3Provider;
        private Provider<NavigationEffectCoordinator4> navigationEffectCoordinator4Provider;
        private Provider<NavigationEffectMapper3> navigationEffectMapper3Provider;
        private Provider<ActionMapper> actionMapperProvider;
        private Provider<QesIntroCoordinator> navigationDependenciesProvider;
        private Provider<SelfieScannerContract> selfieValidationServiceProvider;
        private Provider<AccessCodeValidator> remoteConfigProvider;
        private Provider<OrcaErrorHandler> orcaErrorHandlerProvider;
        private Provider<OrcaErrorHandler2> orcaErrorHandler2Provider;
        private Provider<OtpVerifier> otpVerifierProvider;
        private Provider<PathCallback> pathCallbackProvider;
        private Provider<QesActivePdfBundle> qesActivePdfBundleProvider;
        private Provider<QesErrorStateMapper> qesErrorStateMapperProvider;
        private Provider<QesFlowDataBundle> qesFlowDataBundleProvider;
        private Provider<QesLoadingViewModel> qesLoadingViewModelProvider;
        private Provider<QesNavigationCoordinator> qesNavigationCoordinatorProvider;
        private Provider<QesSignPresenter> qesSignPresenterProvider;
        private Provider<PdfPreviewAnalytics> documentViewTrackerProvider;
        private Provider<SignatureService> signatureConfirmationServiceProvider;
        private Provider<SimpleNavigationCoordinator> navigationCoordinator3Provider;
        private Provider<IdentifierSource> identifierSourceProvider;
        private Provider<Storage> storageProvider;
        private Provider<TextPair> qesFlowProcessProvider;
        private Provider<TwoLineText> twoLineTextProvider;
        private Provider<SelfieIntroPresenter> screenDirectionsProvider;
        private Provider<SelfieIntroScreen> selfieIntroScreenProvider;
        private Provider<SelfieIntroTracker> selfieIntroTrackerProvider;
        private Provider<SelfieScannerBridge> selfieScannerBridgeProvider;
        private Provider<ScanFlow> scanFlowProvider;
        private Provider<ScreenEventHandler> screenEventHandlerProvider;
        private Provider<SignatureDetailsSource> signatureDetailsSourceProvider;
        private Provider<SignatureStatusService> signatureStatusServiceProvider;
        private Provider<SignatureSubmitter> signatureSubmitterProvider;
        private Provider<SignIntroPresenter> signIntroPresenterProvider;
        private Provider<SignStateReducer> signStateReducerProvider;
        private Provider<TextProvider> textPairProvider;
        private Provider<RemoteConfigListener> remoteConfigListenerProvider;
        private Provider<WorkerErrorHandler> workerErrorHandlerProvider;
        private Provider<IntroEventHandler> introEventHandlerProvider;
        private Provider<LocationAnalytics> locationSettingsProvider;
        private Provider<RemoteReportSource> remoteReportSourceProvider;
        private Provider<ConfirmationScreenEventHandler> confirmationScreenEventHandlerProvider;

        private ScreenComponentImpl(CoreComponentImpl coreComponent, ActivityComponentImpl activityComponent, QesFlowModule qesModule, ErrorPopupModule2 errorPopupModule, InitialStateModule initialStateModule) {
            this.coreComponent = coreComponent;
            this.activityComponent = activityComponent;
            initialize(qesModule, errorPopupModule, initialStateModule);
        }

        private void initialize(QesFlowModule qesModule, ErrorPopupModule2 errorPopupModule, InitialStateModule initialStateModule) {
            // Bindings without dependencies come first so that the navigation coordinator below
            // can capture them.
            this.navigationDependenciesProvider = DoubleCheck.provider(IntroNavigationCoordinatorFactory.create());
            this.navigationEffectCoordinator3Provider = DoubleCheck.provider(ProvideNavigationEffectCoordinator3Factory.create());
            this.qesNavigationCoordinatorProvider = DoubleCheck.provider(QesNavigationCoordinatorFactory.create());
            // The ActionMapperFactory itself is a shared singleton, but the DoubleCheck around it
            // caches a separate ActionMapper for each screen component.
            this.actionMapperProvider = DoubleCheck.provider(ActionMapperFactory.getInstance());
            this.navigationEffectCoordinator4Provider = DoubleCheck.provider(NavigationEffectCoordinator4Factory.instance());
            this.navigationCoordinator5Provider = DoubleCheck.provider(NavigationCoordinator5Factory.create());
            this.navigationEffectMapper3Provider = DoubleCheck.provider(NavigationEffectMapper3Factory.create());
            this.navigationCoordinator3Provider = DoubleCheck.provider(TimerFactory.create());
            // NavigationStateFactory.create() is passed without a DoubleCheck wrapper, unlike the
            // other nine inputs. The NavigationCoordinatorImpl built here is itself cached once
            // per screen component.
            this.navigationCoordinatorImplProvider = DoubleCheck.provider(NavigationCoordinatorImplFactory.create(qesModule, NavigationStateFactory.create(), this.navigationDependenciesProvider, this.navigationEffectCoordinator3Provider, this.qesNavigationCoordinatorProvider, this.actionMapperProvider, this.navigationEffectCoordinator4Provider, this.navigationCoordinator5Provider, this.navigationEffectMapper3Provider, this.navigationCoordinator3Provider));
            // The flow data bundle is built from the core component's QesFlowParams provider.
            // Eight later bindings take it, so it must be assigned this early.
            this.qesFlowDataBundleProvider = DoubleCheck.provider(QesFlowDataBundleFactory.create(qesModule, this.coreComponent.qesFlowParamsProvider));
            this.textPairProvider = DoubleCheck.provider(TextProviderFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.remoteConfigListenerProvider = DoubleCheck.provider(RemoteConfigListenerFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(initialStateModule));
            this.signatureStatusServiceProvider = DoubleCheck.provider(SignatureStatusServiceFactory.create(initialStateModule));
            // Error handlers form a chain. This handler takes the activity's ResultCallback2 and
            // the bundle, and is then passed into the worker error handler below.
            this.orcaErrorHandler2Provider = DoubleCheck.provider(OrcaErrorHandler2Factory.create(errorPopupModule, this.activityComponent.resultCallback2Provider, this.qesFlowDataBundleProvider));
            this.workerErrorHandlerProvider = DoubleCheck.provider(WorkerErrorHandlerFactory.create(errorPopupModule, this.orcaErrorHandler2Provider, this.activityComponent.resultCallback2Provider));
            this.errorMessageMapperProvider = DoubleCheck.provider(ErrorMessageMapperFactory.create(errorPopupModule));
            this.qesErrorStateMapperProvider = DoubleCheck.provider(ProvideQesErrorStateMapperFactory.create(errorPopupModule, this.errorMessageMapperProvider));
            // Six later bindings take this one QES error handler: the loading view model, location
            // listener, document binder, selfie submitter, scan flow and sign presenter. They all
            // report through the same instance, which also combines the activity-level popup
            // presenter, analytics and coroutine scope.
            this.errorHandlerForQesErrorsProvider = DoubleCheck.provider(ProvideQesErrorHandlerFactory.create(errorPopupModule, this.workerErrorHandlerProvider, this.activityComponent.errorPopupPresenterProvider, this.qesErrorStateMapperProvider, this.activityComponent.analyticsProvider, this.activityComponent.coroutineScopeProvider));
            this.loadingScreenTrackerProvider = DoubleCheck.provider(LoadingScreenTrackerFactory.instance());
            // The loading view model takes seven providers assigned above, including the shared
            // QES error handler and the activity coroutine scope.
            this.qesLoadingViewModelProvider = DoubleCheck.provider(CoordinatorFactory.create(qesModule, this.textPairProvider, this.remoteConfigListenerProvider, this.remoteConfigProvider, this.signatureStatusServiceProvider, this.errorHandlerForQesErrorsProvider, this.loadingScreenTrackerProvider, this.activityComponent.coroutineScopeProvider));
            this.introEventHandlerProvider = DoubleCheck.provider(HandlerFactory.create());
            this.signIntroPresenterProvider = DoubleCheck.provider(SignIntroPresenterFactory.create(qesModule, this.introEventHandlerProvider, this.activityComponent.coroutineScopeProvider));
            this.locale2Provider = DoubleCheck.provider(LocaleFactory.create(qesModule));
            this.leaveSignViewModelProvider = DoubleCheck.provider(ProvideLeaveSignViewModelFactory.create(qesModule));
            this.signatureSubmitterProvider = DoubleCheck.provider(InitialStateSignatureSubmitterFactory.create(initialStateModule));
            this.qesFlowProcessProvider = DoubleCheck.provider(ReaderFactory.create(qesModule, this.qesFlowDataBundleProvider));
            // The location listener takes the submitter, the flow process and the leave-sign model
            // assigned just above.
            this.locationListenerProvider = DoubleCheck.provider(FinishLocationFlowHandlerFactory.create(qesModule, this.signatureSubmitterProvider, this.qesFlowProcessProvider, this.leaveSignViewModelProvider, this.errorHandlerForQesErrorsProvider));
            this.locationSettingsProvider = DoubleCheck.provider(SettingsFactory2.create(qesModule));
            this.locationScannerTrackerProvider = DoubleCheck.provider(LocationScannerTrackerFactory.getInstance());
            this.documentBinderProvider = DoubleCheck.provider(QesFlowModule_ProvideLocationScannerBackHandlerFactory.create(qesModule, this.errorHandlerForQesErrorsProvider, this.locationScannerTrackerProvider));
            // The DocumentScope takes eight providers, three of them from the activity component:
            // the location provider, the listener registry and the coroutine scope.
            this.documentScopeProvider = DoubleCheck.provider(LocationManagerFactory.create(qesModule, this.locale2Provider, this.leaveSignViewModelProvider, this.locationListenerProvider, this.activityComponent.locationProviderProvider, this.locationSettingsProvider, this.activityComponent.listenerRegistryProvider, this.activityComponent.coroutineScopeProvider, this.documentBinderProvider));
            this.validatable2Provider = DoubleCheck.provider(VisionPermissionCheckerFactory.create(qesModule, this.activityComponent.contextProvider));
            this.clientConfigProvider = DoubleCheck.provider(ProvideClientConfigFactory.create(qesModule));
            this.selfieIntroScreenProvider = DoubleCheck.provider(ProvideSharedButtonStateFactory.create(qesModule));
            this.selfieIntroTrackerProvider = DoubleCheck.provider(QesFlowModule_ProvideAnalyticsFactory.create(qesModule));
            this.configurableProvider = DoubleCheck.provider(ProvideConfigurableFactory.create(qesModule, this.selfieIntroTrackerProvider));
            this.databaseProvider = DoubleCheck.provider(QesFlowModule_ProvideDatabaseFactory.create(qesModule, this.selfieIntroTrackerProvider));
            // The screen event handler combines the activity navigation listener with five
            // screen-level bindings. The configurable and the database bindings above both
            // received the same tracker provider.
            this.screenEventHandlerProvider = DoubleCheck.provider(QesFlowModule_ProvideOnboardingCoordinatorFactory.create(qesModule, this.activityComponent.navigationListenerProvider, this.validatable2Provider, this.clientConfigProvider, this.selfieIntroScreenProvider, this.configurableProvider, this.databaseProvider));
            this.selfieValidationServiceProvider = DoubleCheck.provider(ProvideSelfieUiStateFactory.create(qesModule));
            this.accountStoreProvider = DoubleCheck.provider(QesAccountStoreFactory.create(qesModule));
            this.labeledProvider = DoubleCheck.provider(LabeledFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.coordinatorProvider = DoubleCheck.provider(InitialStateCoordinatorFactory.create(initialStateModule));
            this.navigatingErrorHandler2Provider = DoubleCheck.provider(NavigatingErrorHandler2Factory.create(errorPopupModule, this.activityComponent.navigationListenerProvider));
            this.verificationErrorStateMapperProvider = DoubleCheck.provider(NavigationErrorPopupStateBuilderFactory.create(errorPopupModule));
            // Verification errors get their own handler, built like the QES one but with a
            // navigating handler that takes the activity navigation listener.
            this.errorHandlerForVerificationErrorProvider = DoubleCheck.provider(ProvideVerificationErrorHandlerFactory.create(errorPopupModule, this.navigatingErrorHandler2Provider, this.verificationErrorStateMapperProvider, this.activityComponent.errorPopupPresenterProvider, this.activityComponent.analyticsProvider, this.activityComponent.coroutineScopeProvider));
            // The selfie submitter takes both the QES and the verification error handlers, so both
            // must be assigned above it.
            this.selfieSubmitterProvider = DoubleCheck.provider(SelfieUploadHandlerFactory.create(qesModule, this.labeledProvider, this.coordinatorProvider, this.errorHandlerForQesErrorsProvider, this.errorHandlerForVerificationErrorProvider));
            this.handlerHandleProvider = DoubleCheck.provider(HandlerHandleFactory.create(qesModule));
            // The selfie scanner bridge is assembled from eight providers. Its account store comes
            // from QesAccountStoreFactory on the QesFlowModule.
            this.selfieScannerBridgeProvider = DoubleCheck.provider(ProvideSelfieCoordinatorFactory.create(qesModule, this.validatable2Provider, this.selfieValidationServiceProvider, this.accountStoreProvider, this.selfieSubmitterProvider, this.errorHandlerForVerificationErrorProvider, this.activityComponent.navigationListenerProvider, this.handlerHandleProvider, this.activityComponent.coroutineScopeProvider));
            this.identifierSourceProvider = DoubleCheck.provider(ProvideQesRepositoryFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.maskedPhoneListenerProvider = DoubleCheck.provider(MaskedPhoneListenerFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.qesActivePdfBundleProvider = DoubleCheck.provider(ProvideQesActivePdfBundleFactory.create(qesModule));
            this.localStoreProvider = DoubleCheck.provider(ProvideLocalStoreFactory.create(qesModule, this.qesActivePdfBundleProvider));
            this.signatureDetailsSourceProvider = DoubleCheck.provider(ContextServiceFactory.create(initialStateModule, this.activityComponent.contextProvider));
            this.documentSignerProvider = DoubleCheck.provider(InitialStateDocumentSignerFactory.create(initialStateModule));
            this.errorActionHandlerProvider = DoubleCheck.provider(QueryFactory.create(errorPopupModule));
            this.remoteReportSourceProvider = DoubleCheck.provider(ProvideRemoteReportSourceFactory.create(errorPopupModule));
            // The aliased-error handler has the same shape as the other error handlers: the
            // module, two handler-specific inputs, and the shared popup presenter, analytics and
            // coroutine scope from the activity component.
            this.errorHandlerForAliasedErrorProvider = DoubleCheck.provider(ReportRepositoryFactory.create(errorPopupModule, this.errorActionHandlerProvider, this.remoteReportSourceProvider, this.activityComponent.errorPopupPresenterProvider, this.activityComponent.analyticsProvider, this.activityComponent.coroutineScopeProvider));
            this.clockSourceProvider = DoubleCheck.provider(ClockSourceFactory.getInstance());
            // The scan flow is the largest consumer in this method, with nine providers, among
            // them the QES and aliased error handlers and the clock source.
            this.scanFlowProvider = DoubleCheck.provider(ScanFlowFactory.create(qesModule, this.identifierSourceProvider, this.maskedPhoneListenerProvider, this.localStoreProvider, this.signatureDetailsSourceProvider, this.documentSignerProvider, this.errorHandlerForQesErrorsProvider, this.errorHandlerForAliasedErrorProvider, this.clockSourceProvider, this.activityComponent.coroutineScopeProvider));
            this.twoLineTextProvider = DoubleCheck.provider(TwoLineTextFactory.create(qesModule, this.qesActivePdfBundleProvider));
            // The file saver takes two activity-level bindings, the ContentResolver and the
            // ActivityResultRegistry.
            this.fileSaverProvider = DoubleCheck.provider(ResolverRegistryFactory.create(qesModule, this.activityComponent.contentResolverProvider, this.activityComponent.activityResultRegistryProvider));
            this.pathCallbackProvider = DoubleCheck.provider(PathCallbackFactory.create(qesModule, this.activityComponent.contextProvider));
            this.storageProvider = DoubleCheck.provider(ProvideStorageFactory.create(qesModule, this.activityComponent.contextProvider));
            this.documentViewTrackerProvider = DoubleCheck.provider(DocumentViewTrackerFactory.instance());
            // The intro presenter takes six providers, four of them assigned on the lines just
            // above, so it must follow them.
            this.screenDirectionsProvider = DoubleCheck.provider(SelfieIntroPresenterFactory.create(qesModule, this.twoLineTextProvider, this.fileSaverProvider, this.pathCallbackProvider, this.storageProvider, this.documentViewTrackerProvider, this.activityComponent.coroutineScopeProvider));
            this.signStateReducerProvider = DoubleCheck.provider(SignStateReducerFactory.create(qesModule));
            this.namedValuesProvider = DoubleCheck.provider(NamedValuesFactory.create(qesModule, this.qesFlowDataBundleProvider));
            this.otpVerifierProvider = DoubleCheck.provider(ProvideOtpVerifierFromInitialStateFactory.create(initialStateModule));
            this.signatureConfirmationServiceProvider = DoubleCheck.provider(SignatureConfirmationServiceFactory.create(initialStateModule));
            this.orcaErrorHandlerProvider = DoubleCheck.provider(ProvideOrcaErrorHandlerFactory.create(errorPopupModule, this.activityComponent.resultCallback2Provider));
            this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(errorPopupModule));
            // Orca errors get a third handler of the same shape, built from the Orca handler and
            // the data source above.
            this.errorHandlerForOrcaErrorProvider = DoubleCheck.provider(ProvideOrcaErrorPopupControllerFactory.create(errorPopupModule, this.orcaErrorHandlerProvider, this.dataSourceProvider, this.activityComponent.errorPopupPresenterProvider, this.activityComponent.analyticsProvider, this.activityComponent.coroutineScopeProvider));
            this.analyticsEventsProvider = DoubleCheck.provider(AnalyticsEventsFactory.instance());
            // The sign presenter takes both the QES and the Orca error handlers, so it must follow
            // the Orca handler.
            this.qesSignPresenterProvider = DoubleCheck.provider(SessionManagerFactory.create(qesModule, this.signStateReducerProvider, this.namedValuesProvider, this.otpVerifierProvider, this.signatureConfirmationServiceProvider, this.errorHandlerForQesErrorsProvider, this.errorHandlerForOrcaErrorProvider, this.analyticsEventsProvider, this.activityComponent.coroutineScopeProvider));
            this.confirmationScreenEventHandlerProvider = DoubleCheck.provider(ConfirmationScreenEventHandlerFactory.getInstance());
            // The summary view model takes only an event handler singleton and the activity
            // coroutine scope.
            this.summaryStepViewModelProvider = DoubleCheck.provider(ProvideSummaryStepViewModelFactory.create(qesModule, this.confirmationScreenEventHandlerProvider, this.activityComponent.coroutineScopeProvider));
        }

        @Override
        public ViewModelStoreOwner getViewModelStoreOwner() {
            // An activity-level binding, so every screen component of one activity component
            // returns the same owner.
            return this.activityComponent.viewModelStoreOwnerProvider.get();
        }

        @Override
        public ScreenEventHandler getNavigationRouter() {
            // Like every getter here, this returns the single instance cached by its DoubleCheck,
            // building it and any dependencies not yet created on the first call.
            return this.screenEventHandlerProvider.get();
        }

        @Override
        public DocumentScope getScanScope() {
            return this.documentScopeProvider.get();
        }

        @Override
        public ScanFlow getScanFlow() {
            return this.scanFlowProvider.get();
        }

        @Override
        public QesLoadingViewModel getScanViewModel() {
            return this.qesLoadingViewModelProvider.get();
        }

        @Override
        public SignIntroPresenter getQesDialogs() {
            return this.signIntroPresenterProvider.get();
        }

        @Override
        public SelfieScannerBridge getQesRepository() {
            return this.selfieScannerBridgeProvider.get();
        }

        @Override
        public NavigationCoordinatorImpl getImageStore() {
            return this.navigationCoordinatorImplProvider.get();
        }

        @Override
        public SelfieIntroPresenter getPermissionGate() {
            return this.screenDirectionsProvider.get();
        }

        @Override
        public QesSignPresenter getQesAnalytics() {
            return this.qesSignPresenterProvider.get();
        }

        @Override
        public SummaryStepViewModel getEffectHandler() {
            return this.summaryStepViewModelProvider.get();
        }
    }
}
