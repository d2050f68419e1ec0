/*
 * Wires a three-level Dagger object graph for the signing flow. The root, made by builder(), owns
 * module-level bindings; its screenBuilder() yields screen components tied to one ActivityModule
 * and OrcaNavigationModule, and each screen's getSignatureComponentBuilder() yields feature
 * components. Every binding is wrapped in DoubleCheck, so it is created on the first get() and
 * then reused for the life of the component that owns it. Child components read their parents'
 * provider fields directly, so all children of one parent share the parent's instances.
 */
package com.welrora.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.location.LocationProvider;
import com.welrora.networking.NetworkEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerComponents {
  /**
   * A new builder per call, so roots built from separate builders share no cached instances.
   */
  public static RootComponentBuilder builder() {
    return new RootComponentBuilder();
  }

  /**
   * Collects the modules for the root component. Only QesModule has a setter here; DataModule and
   * NetworkModule are not set by any method shown, so build() falls back to new default instances
   * of both.
   */
  public static final class RootComponentBuilder {
    private QesModule qesModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private RootComponentBuilder() {
    }

    public RootComponentBuilder setQesModule(QesModule module) {
      // Null is rejected at once with a NullPointerException; calling the setter again replaces
      // the earlier module.
      this.qesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public SdkComponent build() {
      // Throws IllegalStateException when setQesModule was never called. A second build() returns
      // an independent root but reuses the module objects this builder already holds, including
      // the defaults created on the first call.
      Preconditions.checkBuilderRequirement(qesModule, QesModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new RootComponentImpl(qesModule, dataModule, networkModule);
    }
  }

  /**
   * Builder for the screen-level component; root is fixed at construction so the new screen reads
   * that root's cached providers.
   */
  private static final class ScreenComponentBuilder implements QesActivitySubcomponent.Builder {
    private final RootComponentImpl root;

    private ActivityModule activityModule;

    private OrcaNavigationModule navigationModule;

    private ScreenComponentBuilder(RootComponentImpl root) {
      this.root = root;
    }

    @Override
    public ScreenComponentBuilder withActivityModule(ActivityModule activityModule) {
      // Null is rejected immediately with a NullPointerException, so a bad module fails here
      // rather than at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ScreenComponentBuilder withNavigationModule(OrcaNavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    @Override
    public QesActivitySubcomponent build() {
      // Both modules are required and a missing one throws IllegalStateException. SdkModule and
      // ChannelsModule take no input and are created new for every screen component.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(navigationModule, OrcaNavigationModule.class);
      return new ScreenComponentImpl(
          root, activityModule, new SdkModule(), new ChannelsModule(), navigationModule);
    }
  }

  /**
   * Builder for the feature-level component. It takes no modules from outside: QesFlowModule,
   * ErrorPopupModule2 and CredentialModule are created new on each build(), so there is nothing to
   * check before construction.
   */
  private static final class FeatureComponentBuilder implements QesSubcomponent.Builder {
    private final RootComponentImpl root;

    private final ScreenComponentImpl screen;

    private FeatureComponentBuilder(RootComponentImpl root, ScreenComponentImpl screenComponent) {
      this.root = root;
      this.screen = screenComponent;
    }

    @Override
    public QesSubcomponent build() {
      // Each call yields a separate feature component with its own cache, while the root and
      // screen bindings stay shared with earlier feature components.
      return new FeatureComponentImpl(
          root, screen, new QesFlowModule(), new ErrorPopupModule2(), new CredentialModule());
    }
  }

  /**
   * Root-level component. Its private provider fields are read directly by the screen and feature
   * components, which the language allows because all three are nested in DaggerComponents.
   */
  private static final class RootComponentImpl implements SdkComponent {
    /**
     * Same object as this; handed to each screen builder so the screen links back to this root.
     */
    private final RootComponentImpl self = this;

    private Provider<FlavorProvider> sdkHandleProvider;

    private Provider<QesFlowParams> qesFlowParamsProvider;

    private Provider<ResultCallback> resultCallbackProvider;

    private Provider<Class<? extends Step>> stepClassProvider;

    /**
     * Assigned only inside the nested argument list in initialize, not by a statement of its own.
     */
    private Provider<NetworkEnvironment> networkEnvironmentProvider;

    private Provider<String> stringProvider;

    private Provider<ProductRequestService> productRequestServiceProvider;

    private RootComponentImpl(
        QesModule qesModule,
        DataModule dataModule,
        NetworkModule networkModule) {
      // All providers are wired here, but no binding object is created until its first get().
      initialize(qesModule, dataModule, networkModule);
    }

    /**
     * A field is passed by its current value, so it must be assigned before it appears as an
     * argument to a later create call; a field still null there would be passed as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        QesModule qesModule,
        DataModule dataModule,
        NetworkModule networkModule) {
      this.sdkHandleProvider = DoubleCheck.provider(FlowConfigurationFactory.create(qesModule));
      // Assigned ahead of the network wiring below, because NetworkEnvironmentFactory takes this
      // provider.
      this.qesFlowParamsProvider = DoubleCheck.provider(RepositoryFactory.create(qesModule));
      this.resultCallbackProvider = DoubleCheck.provider(ProvideResultRepositoryFactory.create(qesModule));
      this.stepClassProvider = DoubleCheck.provider(ActivityClassFactory.create(qesModule));
      // Java evaluates the nested arguments innermost first, so networkEnvironmentProvider is set,
      // then stringProvider, then productRequestServiceProvider, giving one cached
      // NetworkEnvironment, String and ProductRequestService per root. Feature components use the
      // last one for their token, status request and signing request bindings.
      this.productRequestServiceProvider = DoubleCheck.provider(
          ProvideNetworkServiceFactory.create(
              dataModule,
              stringProvider = DoubleCheck.provider(
                  ProvideStringFactory.create(
                      dataModule, networkEnvironmentProvider =
                          DoubleCheck.provider(
                              NetworkEnvironmentFactory.create(networkModule, qesFlowParamsProvider))))));
    }

    @Override
    public QesActivitySubcomponent.Builder screenBuilder() {
      // Returns a fresh builder each call; every screen built from it shares this root's cached
      // instances.
      return new ScreenComponentBuilder(self);
    }

    @Override
    public FlavorProvider sdkHandle() {
      // The first call creates the FlavorProvider through FlowConfigurationFactory; later calls
      // return that same instance.
      return sdkHandleProvider.get();
    }
  }

  /**
   * Screen-level component bound to one ActivityModule and OrcaNavigationModule. Its own bindings
   * are cached per instance, and it reaches root bindings through component.
   */
  private static final class ScreenComponentImpl implements QesActivitySubcomponent {
    private final ScreenComponentImpl self = this;

    /**
     * The parent root; its result callback, flavor handle, step class and flow params providers
     * are read directly.
     */
    private final RootComponentImpl component;

    private Provider<ResultCallback2> resultDispatcherProvider;

    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> eventCallbacksProvider;

    private Provider<KycFlowNavigator> flowNavigatorProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<LocationProvider> locationProviderProvider;

    private Provider<ListenerRegistry> listenerRegistryProvider;

    private Provider<Context> contextProvider;

    private Provider<File> fileProvider;

    private Provider<Backoff> backoffProvider;

    private Provider<ContentResolver> contentResolverProvider;

    private Provider<ActivityResultRegistry> activityResultRegistryProvider;

    private ScreenComponentImpl(
        RootComponentImpl component,
        ActivityModule activityModule,
        SdkModule sdkModule,
        ChannelsModule channelsModule,
        OrcaNavigationModule navigationModule) {
      this.component = component;
      initialize(activityModule, sdkModule, channelsModule, navigationModule);
    }

    /**
     * Statements run in dependency order: the nav host controller comes before the two bindings
     * that take it, and the flow navigator and coroutine scope come before the event channel that
     * takes both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        ActivityModule activityModule,
        SdkModule sdkModule,
        ChannelsModule channelsModule,
        OrcaNavigationModule navigationModule) {
      // Built from the root's cached ResultCallback, so every screen has its own ResultCallback2
      // while all of them share one root callback.
      this.resultDispatcherProvider = DoubleCheck.provider(
          ResultCallback2Factory.create(activityModule, component.resultCallbackProvider));
      this.navHostControllerProvider =
          DoubleCheck.provider(ProvideNavHostControllerFactory.create(navigationModule));
      // This binding and the next share navHostControllerProvider, so both receive the same cached
      // NavHostController.
      this.navigationControllerProvider =
          DoubleCheck.provider(ProvideScreenNavigatorFactory.create(navigationModule, navHostControllerProvider));
      this.eventCallbacksProvider =
          DoubleCheck.provider(NavControllerFactory.create(navigationModule, navHostControllerProvider));
      // Combines the root's flavor handle with this screen's result dispatcher, navigation
      // controller and system bars control; all four fields are already assigned above.
      this.flowNavigatorProvider = DoubleCheck.provider(
          ProvideKycFlowNavigatorFactory.create(
              navigationModule,
              component.sdkHandleProvider,
              resultDispatcherProvider,
              navigationControllerProvider,
              eventCallbacksProvider));
      this.errorPopupCommunicationsProvider =
          DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
      // viewModelStoreOwnerProvider is assigned inside this call. The listener registry below and
      // getViewModelStoreOwner() in feature components read that same instance.
      this.coroutineScopeProvider =
          DoubleCheck.provider(CoroutineScopeFactory.create(
              activityModule, viewModelStoreOwnerProvider =
                  DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule))));
      // eventChannelProvider is set inline from the flow navigator and coroutine scope and then
      // fed to the navigation listener, which feature components read as
      // screen.navigationListenerProvider.
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(navigationModule,
          eventChannelProvider = DoubleCheck.provider(
              ProvideCoordinatorActorFactory.create(navigationModule, flowNavigatorProvider, coroutineScopeProvider))));
      // The error popup presenter and analytics come from ChannelsModule and are shared by every
      // error handler in the feature components built from this screen.
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
      this.locationProviderProvider =
          DoubleCheck.provider(LocationProviderFactory.create(activityModule));
      this.listenerRegistryProvider =
          DoubleCheck.provider(ListenerRegistryFactory.create(activityModule, viewModelStoreOwnerProvider));
      // The nested calls assign contextProvider, then fileProvider, then backoffProvider; feature
      // components read contextProvider and backoffProvider directly, so they share this one
      // Context and Backoff.
      this.backoffProvider = DoubleCheck.provider(StorageFactory.create(sdkModule,
          fileProvider = DoubleCheck.provider(FileFactory.create(sdkModule,
              contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule))))));
      this.contentResolverProvider =
          DoubleCheck.provider(ProvideContentResolverFactory.create(activityModule));
      this.activityResultRegistryProvider =
          DoubleCheck.provider(ActivityResultRegistryFactory.create(activityModule));
    }

    @Override
    public QesSubcomponent.Builder getSignatureComponentBuilder() {
      // Each call returns a new builder tied to this screen and its root.
      return new FeatureComponentBuilder(component, self);
    }

    @Override
    public Class<? extends Step> stepClass() {
      // Delegates to the root, so every screen under one root sees the same cached step class.
      return component.stepClassProvider.get();
    }

    @Override
    public KycFlowNavigator flowNavigator() {
      return flowNavigatorProvider.get();
    }

    @Override
    public ErrorPopupCommunications errorPopupCommunications() {
      return errorPopupCommunicationsProvider.get();
    }

    @Override
    public SystemBarsControl eventCallbacks() {
      return eventCallbacksProvider.get();
    }

    @Override
    public NavHostController getNavHostController() {
      return navHostControllerProvider.get();
    }

    @Override
    public NavigationListener getNavigationListener() {
      return navigationListenerProvider.get();
    }

    @Override
    public QesFlowParams qesFlowParams() {
      // Delegates to the root, so this is the same QesFlowParams the feature components wrap in
      // their data bundle.
      return component.qesFlowParamsProvider.get();
    }
  }

  /**
   * Feature-level component for the signing steps. It owns its bindings and reads screen and root
   * providers through screen and root.
   */
  private static final class FeatureComponentImpl implements QesSubcomponent {
    private final FeatureComponentImpl self = this;

    private final RootComponentImpl root;

    private final ScreenComponentImpl screen;

    private Provider<QesIntroCoordinator> introNavigationCoordinatorProvider;

    private Provider<NavigationEffectCoordinator3> navigationEffectCoordinator3Provider;

    private Provider<QesNavigationCoordinator> qesNavigationCoordinatorProvider;

    private Provider<ActionMapper> actionMapperProvider;

    private Provider<NavigationEffectCoordinator4> navigationEffectCoordinator4Provider;

    private Provider<NavigationCoordinator5> navigationCoordinator5Provider;

    private Provider<NavigationEffectMapper3> navigationEffectMapper3Provider;

    private Provider<SimpleNavigationCoordinator> simpleNavigationCoordinatorProvider;

    private Provider<NavigationCoordinatorImpl> navigationCoordinatorImplProvider;

    private Provider<QesFlowDataBundle> qesFlowDataBundleProvider;

    private Provider<TextProvider> textProviderProvider;

    private Provider<RemoteConfigListener> remoteConfigListenerProvider;

    private Provider<AccessCodeValidator> remoteConfigProvider;

    private Provider<Function0<String>> statusStringProvider;

    private Provider<ProductRequestService> statusRequestServiceProvider;

    private Provider<SignatureStatusService> signatureStatusServiceProvider;

    private Provider<OrcaErrorHandler2> orcaErrorHandler2Provider;

    private Provider<WorkerErrorHandler> workerErrorHandlerProvider;

    private Provider<ErrorMessageMapper> errorMessageMapperProvider;

    private Provider<QesErrorStateMapper> qesErrorStateMapperProvider;

    private Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider;

    private Provider<LoadingScreenTracker> loadingScreenTrackerProvider;

    private Provider<QesLoadingViewModel> qesLoadingViewModelProvider;

    private Provider<IntroEventHandler> introEventHandlerProvider;

    private Provider<SignIntroPresenter> signIntroPresenterProvider;

    private Provider<Locale2> localeProvider;

    private Provider<LeaveSignViewModel> scanConfigurationProvider;

    private Provider<Function0<String>> signingStringProvider;

    private Provider<ProductRequestService> signingRequestServiceProvider;

    private Provider<InputHandler> credentialDataSourceProvider;

    private Provider<Cache> cacheProvider;

    private Provider<SignatureSubmitter> signatureSubmitterProvider;

    private Provider<TextPair> textPairProvider;

    private Provider<LocationListener> locationListenerProvider;

    private Provider<LocationAnalytics> scanSettingsProvider;

    private Provider<LocationScannerTracker> locationScannerTrackerProvider;

    private Provider<DocumentBinder> documentBinderProvider;

    private Provider<DocumentScope> documentScopeProvider;

    private Provider<Validatable2> localFileStoreProvider;

    private Provider<ClientConfig> clientConfigProvider;

    private Provider<SelfieIntroScreen> displayConfigProvider;

    private Provider<SelfieIntroTracker> screenEventBusProvider;

    private Provider<Configurable> configurableProvider;

    private Provider<Database> databaseProvider;

    private Provider<ScreenEventHandler> screenEventHandlerProvider;

    private Provider<SelfieScannerContract> scanStateHolderProvider;

    private Provider<AccountStore> captureConfigProvider;

    private Provider<Labeled> selfieTextsProvider;

    private Provider<Coordinator> documentSignerProvider;

    private Provider<NavigatingErrorHandler2> selfieErrorClickHandlerProvider;

    private Provider<NavigationErrorPopupStateBuilder> selfieErrorStateMapperProvider;

    private Provider<ErrorHandler<VerificationError>> verificationErrorHandlerProvider;

    private Provider<SelfieUploadHandler> selfieSubmissionProvider;

    private Provider<HandlerHandle> selfieTrackerProvider;

    private Provider<SelfieScannerBridge> selfieScannerBridgeProvider;

    private Provider<IdentifierSource> confirmationTextSourceProvider;

    private Provider<MaskedPhoneListener> confirmationInfoSourceProvider;

    private Provider<QesActivePdfBundle> activeDocumentSourceProvider;

    private Provider<LocalStore> localStoreProvider;

    private Provider<SignatureRepository> signatureRepositoryProvider;

    private Provider<QesDownloadSignDocumentWorker> documentUploaderProvider;

    private Provider<LegalDocumentDownloader> documentDownloaderProvider;

    private Provider<SignatureDetailsSource> signatureDetailsSourceProvider;

    private Provider<DocumentSigner> signingServiceProvider;

    private Provider<ErrorActionHandler> signingErrorClickHandlerProvider;

    private Provider<RemoteReportSource> remoteReportSourceProvider;

    private Provider<ErrorHandler<AliasedError>> aliasedErrorHandlerProvider;

    private Provider<ClockSource> clockSourceProvider;

    private Provider<ScanFlow> scanFlowProvider;

    private Provider<TwoLineText> documentPreviewSourceProvider;

    private Provider<FileSaver> fileSaverProvider;

    private Provider<PathCallback> pathCallbackProvider;

    private Provider<Storage> storageProvider;

    private Provider<PdfPreviewAnalytics> selfieIntroTrackerProvider;

    private Provider<SelfieIntroPresenter> selfieIntroPresenterProvider;

    private Provider<SignStateReducer> signStateReducerProvider;

    private Provider<NamedValues> namedValuesProvider;

    private Provider<OtpVerifier> otpVerifierProvider;

    private Provider<SignatureService> signatureResultSourceProvider;

    private Provider<OrcaErrorHandler> orcaErrorHandlerProvider;

    private Provider<DataSource> dataSourceProvider;

    private Provider<ErrorHandler<OrcaError>> orcaFlowErrorHandlerProvider;

    private Provider<AnalyticsEvents> analyticsEventsProvider;

    private Provider<QesSignPresenter> qesSignPresenterProvider;

    private Provider<ConfirmationScreenEventHandler> summaryTrackerProvider;

    private Provider<SummaryStepViewModel> summaryStepViewModelProvider;

    private FeatureComponentImpl(
        RootComponentImpl root,
        ScreenComponentImpl screen,
        QesFlowModule qesFlowModule,
        ErrorPopupModule2 errorPopupModule,
        CredentialModule credentialModule) {
      this.root = root;
      this.screen = screen;
      initialize(qesFlowModule, errorPopupModule, credentialModule);
    }

    /**
     * Several fields, such as qesFlowDataBundleProvider and signingRequestServiceProvider, are
     * assigned inside an argument list and reused further down, so moving those statements can
     * leave a later argument null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        QesFlowModule qesFlowModule,
        ErrorPopupModule2 errorPopupModule,
        final CredentialModule credentialModule) {
      this.introNavigationCoordinatorProvider =
          DoubleCheck.provider(IntroNavigationCoordinatorFactory.create());
      this.navigationEffectCoordinator3Provider =
          DoubleCheck.provider(ProvideNavigationEffectCoordinator3Factory.create());
      this.qesNavigationCoordinatorProvider =
          DoubleCheck.provider(QesNavigationCoordinatorFactory.create());
      this.actionMapperProvider = DoubleCheck.provider(ActionMapperFactory.getInstance());
      this.navigationEffectCoordinator4Provider =
          DoubleCheck.provider(NavigationEffectCoordinator4Factory.instance());
      this.navigationCoordinator5Provider =
          DoubleCheck.provider(NavigationCoordinator5Factory.create());
      this.navigationEffectMapper3Provider =
          DoubleCheck.provider(NavigationEffectMapper3Factory.create());
      // TimerFactory makes a new SimpleNavigationCoordinator per get(); DoubleCheck limits it to
      // one per feature component.
      this.simpleNavigationCoordinatorProvider = DoubleCheck.provider(TimerFactory.create());
      // NavigationStateFactory.create() is passed without DoubleCheck, so that
      // coordinator is not cached at this level. The other coordinators arrive already cached.
      this.navigationCoordinatorImplProvider = DoubleCheck.provider(
          NavigationCoordinatorImplFactory.create(
              qesFlowModule,
              NavigationStateFactory.create(),
              introNavigationCoordinatorProvider,
              navigationEffectCoordinator3Provider,
              qesNavigationCoordinatorProvider,
              actionMapperProvider,
              navigationEffectCoordinator4Provider,
              navigationCoordinator5Provider,
              navigationEffectMapper3Provider,
              simpleNavigationCoordinatorProvider));
      // qesFlowDataBundleProvider is first set here from the root's flow params; it must stay
      // ahead of every later statement that reads it, such as the config, string, label and phone
      // bindings.
      this.textProviderProvider = DoubleCheck.provider(
          TextProviderFactory.create(
              qesFlowModule,
              qesFlowDataBundleProvider = DoubleCheck.provider(
                  QesFlowDataBundleFactory.create(qesFlowModule, root.qesFlowParamsProvider))));
      this.remoteConfigListenerProvider = DoubleCheck.provider(
          RemoteConfigListenerFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      // Uses the root-level ProductRequestService, so this validator shares the network chain
      // built in the root.
      this.remoteConfigProvider = DoubleCheck.provider(
          TokenFactory.create(credentialModule, root.productRequestServiceProvider));
      this.statusStringProvider = DoubleCheck.provider(
          ProvideStringFunctionFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      // statusRequestServiceProvider is set inline from the root request service and
      // statusStringProvider, which must already be assigned.
      this.signatureStatusServiceProvider = DoubleCheck.provider(
          ProvideSignatureStatusServiceFactory.create(
              credentialModule,
              statusRequestServiceProvider = DoubleCheck.provider(
                  StatusRequestServiceFactory.create(
                      qesFlowModule, root.productRequestServiceProvider, statusStringProvider))));
      // The screen's resultDispatcherProvider reaches both the inner OrcaErrorHandler2 and the
      // outer WorkerErrorHandler, so both see the same cached ResultCallback2.
      this.workerErrorHandlerProvider = DoubleCheck.provider(
          WorkerErrorHandlerFactory.create(
              errorPopupModule,
              orcaErrorHandler2Provider = DoubleCheck.provider(
                  OrcaErrorHandler2Factory.create(
                      errorPopupModule, screen.resultDispatcherProvider, qesFlowDataBundleProvider)),
              screen.resultDispatcherProvider));
      // errorMessageMapperProvider is assigned inline and used only by this state mapper.
      this.qesErrorStateMapperProvider = DoubleCheck.provider(
          ProvideQesErrorStateMapperFactory.create(
              errorPopupModule,
              errorMessageMapperProvider = DoubleCheck.provider(
                  ErrorMessageMapperFactory.create(errorPopupModule))));
      // Combines the worker handler and state mapper above with the screen's presenter, analytics
      // and scope; the loading, location, selfie, scan and sign bindings below all take it, so it
      // must stay before them.
      this.qesErrorHandlerProvider = DoubleCheck.provider(
          ProvideQesErrorHandlerFactory.create(
              errorPopupModule,
              workerErrorHandlerProvider,
              screen.errorPopupPresenterProvider,
              qesErrorStateMapperProvider,
              screen.analyticsProvider,
              screen.coroutineScopeProvider));
      this.loadingScreenTrackerProvider = DoubleCheck.provider(LoadingScreenTrackerFactory.instance());
      // Arguments follow the parameter order of CoordinatorFactory.create; the AccessCodeValidator
      // goes in the slot that factory names remoteConfig.
      this.qesLoadingViewModelProvider = DoubleCheck.provider(
          CoordinatorFactory.create(
              qesFlowModule,
              textProviderProvider,
              remoteConfigListenerProvider,
              remoteConfigProvider,
              signatureStatusServiceProvider,
              qesErrorHandlerProvider,
              loadingScreenTrackerProvider,
              screen.coroutineScopeProvider));
      // introEventHandlerProvider is assigned inline; HandlerFactory makes a new handler per
      // get(), and DoubleCheck keeps one per feature component.
      this.signIntroPresenterProvider = DoubleCheck.provider(
          SignIntroPresenterFactory.create(
              qesFlowModule,
              introEventHandlerProvider = DoubleCheck.provider(HandlerFactory.create()),
              screen.coroutineScopeProvider));
      this.localeProvider = DoubleCheck.provider(LocaleFactory.create(qesFlowModule));
      this.scanConfigurationProvider = DoubleCheck.provider(ProvideLeaveSignViewModelFactory.create(qesFlowModule));
      this.signingStringProvider = DoubleCheck.provider(
          QesFlowModule_ProvideOnboardingTokenProviderFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      // signingRequestServiceProvider is set inline here and reused below by the document signer,
      // signature repository, uploader, downloader, signing service, OTP verifier and result
      // bindings.
      this.credentialDataSourceProvider = DoubleCheck.provider(
          InputHandlerFactory.create(
              credentialModule,
              signingRequestServiceProvider = DoubleCheck.provider(
                  SigningRequestServiceFactory.create(
                      qesFlowModule, root.productRequestServiceProvider, signingStringProvider))));
      // Depends on signatureStatusServiceProvider from above; the one cached Cache is then shared
      // by the submitter, document signer, signing service and OTP verifier.
      this.cacheProvider = DoubleCheck.provider(
          ProvideCacheFactory.create(credentialModule, signatureStatusServiceProvider));
      this.signatureSubmitterProvider = DoubleCheck.provider(
          SignatureSubmitterFactory.create(credentialModule, credentialDataSourceProvider, cacheProvider));
      this.textPairProvider = DoubleCheck.provider(
          ReaderFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      // All four inputs, including qesErrorHandlerProvider, are assigned above; this listener is
      // in turn required by documentScopeProvider below.
      this.locationListenerProvider =
          DoubleCheck.provider(
              FinishLocationFlowHandlerFactory.create(
                  qesFlowModule,
                  signatureSubmitterProvider,
                  textPairProvider,
                  scanConfigurationProvider,
                  qesErrorHandlerProvider));
      this.scanSettingsProvider = DoubleCheck.provider(SettingsFactory2.create(qesFlowModule));
      this.locationScannerTrackerProvider = DoubleCheck.provider(LocationScannerTrackerFactory.getInstance());
      this.documentBinderProvider = DoubleCheck.provider(
          QesFlowModule_ProvideLocationScannerBackHandlerFactory.create(qesFlowModule, qesErrorHandlerProvider, locationScannerTrackerProvider));
      this.documentScopeProvider =
          DoubleCheck.provider(
              LocationManagerFactory.create(
                  qesFlowModule,
                  localeProvider,
                  scanConfigurationProvider,
                  locationListenerProvider,
                  screen.locationProviderProvider,
                  scanSettingsProvider,
                  screen.listenerRegistryProvider,
                  screen.coroutineScopeProvider,
                  documentBinderProvider));
      this.localFileStoreProvider = DoubleCheck.provider(
          VisionPermissionCheckerFactory.create(qesFlowModule, screen.contextProvider));
      this.clientConfigProvider = DoubleCheck.provider(ProvideClientConfigFactory.create(qesFlowModule));
      this.displayConfigProvider = DoubleCheck.provider(ProvideSharedButtonStateFactory.create(qesFlowModule));
      // screenEventBusProvider is assigned inline and reused by the database binding in the next
      // statement.
      this.configurableProvider = DoubleCheck.provider(
          ProvideConfigurableFactory.create(
              qesFlowModule,
              screenEventBusProvider = DoubleCheck.provider(QesFlowModule_ProvideAnalyticsFactory.create(qesFlowModule))));
      this.databaseProvider = DoubleCheck.provider(
          QesFlowModule_ProvideDatabaseFactory.create(qesFlowModule, screenEventBusProvider));
      // Every argument is already assigned, including the screen's navigation listener; this is
      // the object getNavigationRouter() returns.
      this.screenEventHandlerProvider = DoubleCheck.provider(
          QesFlowModule_ProvideOnboardingCoordinatorFactory.create(
              qesFlowModule,
              screen.navigationListenerProvider,
              localFileStoreProvider,
              clientConfigProvider,
              displayConfigProvider,
              configurableProvider,
              databaseProvider));
      this.scanStateHolderProvider = DoubleCheck.provider(ProvideSelfieUiStateFactory.create(qesFlowModule));
      this.captureConfigProvider = DoubleCheck.provider(QesAccountStoreFactory.create(qesFlowModule));
      this.selfieTextsProvider = DoubleCheck.provider(
          LabeledFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      this.documentSignerProvider = DoubleCheck.provider(
          CredentialCoordinatorFactory.create(credentialModule, signingRequestServiceProvider, cacheProvider));
      this.selfieErrorClickHandlerProvider = DoubleCheck.provider(
          NavigatingErrorHandler2Factory.create(errorPopupModule, screen.navigationListenerProvider));
      this.selfieErrorStateMapperProvider = DoubleCheck.provider(
          NavigationErrorPopupStateBuilderFactory.create(errorPopupModule));
      // The resulting handler is passed to both the selfie upload handler and the selfie scanner
      // bridge, so both share one cached instance.
      this.verificationErrorHandlerProvider = DoubleCheck.provider(
          ProvideVerificationErrorHandlerFactory.create(
              errorPopupModule,
              selfieErrorClickHandlerProvider,
              selfieErrorStateMapperProvider,
              screen.errorPopupPresenterProvider,
              screen.analyticsProvider,
              screen.coroutineScopeProvider));
      this.selfieSubmissionProvider = DoubleCheck.provider(
          SelfieUploadHandlerFactory.create(
              qesFlowModule,
              selfieTextsProvider,
              documentSignerProvider,
              qesErrorHandlerProvider,
              verificationErrorHandlerProvider));
      this.selfieTrackerProvider = DoubleCheck.provider(HandlerHandleFactory.create(qesFlowModule));
      this.selfieScannerBridgeProvider = DoubleCheck.provider(
          ProvideSelfieCoordinatorFactory.create(
              qesFlowModule,
              localFileStoreProvider,
              scanStateHolderProvider,
              captureConfigProvider,
              selfieSubmissionProvider,
              verificationErrorHandlerProvider,
              screen.navigationListenerProvider,
              selfieTrackerProvider,
              screen.coroutineScopeProvider));
      this.confirmationTextSourceProvider = DoubleCheck.provider(
          ProvideQesRepositoryFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      this.confirmationInfoSourceProvider = DoubleCheck.provider(
          MaskedPhoneListenerFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      // activeDocumentSourceProvider is assigned inline and reused later for the document preview
      // text.
      this.localStoreProvider = DoubleCheck.provider(
          ProvideLocalStoreFactory.create(
              qesFlowModule,
              activeDocumentSourceProvider = DoubleCheck.provider(
                  ProvideQesActivePdfBundleFactory.create(qesFlowModule))));
      this.signatureRepositoryProvider = DoubleCheck.provider(
          SignatureRepositoryFactory.create(credentialModule, signingRequestServiceProvider));
      // This binding and the next both take the screen's backoffProvider and the signing request
      // service.
      this.documentUploaderProvider = DoubleCheck.provider(
          ProvideCredentialClientFactory.create(credentialModule, signingRequestServiceProvider, screen.backoffProvider));
      this.documentDownloaderProvider = DoubleCheck.provider(
          ProvideProductRequestHandlerFactory.create(credentialModule, signingRequestServiceProvider, screen.backoffProvider));
      this.signatureDetailsSourceProvider = DoubleCheck.provider(
          SignatureDetailsSourceFactory.create(
              credentialModule,
              signatureRepositoryProvider,
              documentUploaderProvider,
              documentDownloaderProvider));
      this.signingServiceProvider = DoubleCheck.provider(
          CredentialDocumentSignerFactory.create(credentialModule, signingRequestServiceProvider, cacheProvider));
      this.signingErrorClickHandlerProvider = DoubleCheck.provider(
          QueryFactory.create(errorPopupModule));
      // remoteReportSourceProvider is assigned inline inside this handler's argument list.
      this.aliasedErrorHandlerProvider = DoubleCheck.provider(
          ReportRepositoryFactory.create(
              errorPopupModule,
              signingErrorClickHandlerProvider,
              remoteReportSourceProvider = DoubleCheck.provider(
                  ProvideRemoteReportSourceFactory.create(errorPopupModule)),
              screen.errorPopupPresenterProvider,
              screen.analyticsProvider,
              screen.coroutineScopeProvider));
      this.clockSourceProvider = DoubleCheck.provider(ClockSourceFactory.getInstance());
      // Needs both qesErrorHandlerProvider and aliasedErrorHandlerProvider, so both must be
      // assigned before this statement.
      this.scanFlowProvider = DoubleCheck.provider(
          ScanFlowFactory.create(
              qesFlowModule,
              confirmationTextSourceProvider,
              confirmationInfoSourceProvider,
              localStoreProvider,
              signatureDetailsSourceProvider,
              signingServiceProvider,
              qesErrorHandlerProvider,
              aliasedErrorHandlerProvider,
              clockSourceProvider,
              screen.coroutineScopeProvider));
      this.documentPreviewSourceProvider = DoubleCheck.provider(
          TwoLineTextFactory.create(qesFlowModule, activeDocumentSourceProvider));
      this.fileSaverProvider = DoubleCheck.provider(
          ResolverRegistryFactory.create(
              qesFlowModule, screen.contentResolverProvider, screen.activityResultRegistryProvider));
      this.pathCallbackProvider = DoubleCheck.provider(
          PathCallbackFactory.create(qesFlowModule, screen.contextProvider));
      this.storageProvider = DoubleCheck.provider(
          ProvideStorageFactory.create(qesFlowModule, screen.contextProvider));
      this.selfieIntroTrackerProvider = DoubleCheck.provider(DocumentViewTrackerFactory.instance());
      this.selfieIntroPresenterProvider = DoubleCheck.provider(
          SelfieIntroPresenterFactory.create(
              qesFlowModule,
              documentPreviewSourceProvider,
              fileSaverProvider,
              pathCallbackProvider,
              storageProvider,
              selfieIntroTrackerProvider,
              screen.coroutineScopeProvider));
      this.signStateReducerProvider = DoubleCheck.provider(SignStateReducerFactory.create(qesFlowModule));
      this.namedValuesProvider = DoubleCheck.provider(
          NamedValuesFactory.create(qesFlowModule, qesFlowDataBundleProvider));
      this.otpVerifierProvider = DoubleCheck.provider(
          ProvideOtpVerifierFactory.create(credentialModule, signingRequestServiceProvider, cacheProvider));
      this.signatureResultSourceProvider = DoubleCheck.provider(
          ProvideCredentialResultFactory.create(credentialModule, signingRequestServiceProvider));
      this.orcaErrorHandlerProvider = DoubleCheck.provider(
          ProvideOrcaErrorHandlerFactory.create(errorPopupModule, screen.resultDispatcherProvider));
      // dataSourceProvider is assigned inline; the finished handler is needed by the sign
      // presenter in the next statement.
      this.orcaFlowErrorHandlerProvider = DoubleCheck.provider(
          ProvideOrcaErrorPopupControllerFactory.create(
              errorPopupModule,
              orcaErrorHandlerProvider,
              dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(errorPopupModule)),
              screen.errorPopupPresenterProvider,
              screen.analyticsProvider,
              screen.coroutineScopeProvider));
      // analyticsEventsProvider is assigned inline as the eighth argument, before the screen's
      // coroutine scope.
      this.qesSignPresenterProvider = DoubleCheck.provider(
          SessionManagerFactory.create(
              qesFlowModule,
              signStateReducerProvider,
              namedValuesProvider,
              otpVerifierProvider,
              signatureResultSourceProvider,
              qesErrorHandlerProvider,
              orcaFlowErrorHandlerProvider,
              analyticsEventsProvider = DoubleCheck.provider(AnalyticsEventsFactory.instance()),
              screen.coroutineScopeProvider));
      // summaryTrackerProvider is assigned inline and used only by this view model.
      this.summaryStepViewModelProvider = DoubleCheck.provider(
          ProvideSummaryStepViewModelFactory.create(
              qesFlowModule,
              summaryTrackerProvider = DoubleCheck.provider(ConfirmationScreenEventHandlerFactory.getInstance()),
              screen.coroutineScopeProvider));
    }

    /**
     * Each accessor returns the binding cached in this feature component, so repeated calls return
     * the same object.
     */
    @Override
    public ScreenEventHandler getNavigationRouter() {
      return screenEventHandlerProvider.get();
    }

    @Override
    public DocumentScope getScanScope() {
      return documentScopeProvider.get();
    }

    @Override
    public ScanFlow getScanFlow() {
      return scanFlowProvider.get();
    }

    @Override
    public QesLoadingViewModel getScanViewModel() {
      return qesLoadingViewModelProvider.get();
    }

    @Override
    public SignIntroPresenter getQesDialogs() {
      return signIntroPresenterProvider.get();
    }

    @Override
    public SelfieScannerBridge getQesRepository() {
      return selfieScannerBridgeProvider.get();
    }

    @Override
    public NavigationCoordinatorImpl getImageStore() {
      return navigationCoordinatorImplProvider.get();
    }

    @Override
    public SelfieIntroPresenter getPermissionGate() {
      return selfieIntroPresenterProvider.get();
    }

    @Override
    public QesSignPresenter getQesAnalytics() {
      return qesSignPresenterProvider.get();
    }

    @Override
    public SummaryStepViewModel getEffectHandler() {
      return summaryStepViewModelProvider.get();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      return screen.viewModelStoreOwnerProvider.get();
    }
  }
}
