/*
 * Wires the object graph as three nested component levels: a root built from a DocumentModule,
 * screen components built from it with an ActivityModule and an OrcaNavigationModule, and document
 * components built from a screen. Each level keeps its bindings in Provider fields, and child
 * levels read their parents' fields directly, so one root's objects are shared by all its screens
 * and one screen's by all its document components. Almost every binding is wrapped in DoubleCheck,
 * which builds it lazily on first get() and returns that same object afterwards. Builders reject a
 * missing module at build().
 */
package com.welrora.sdk.internal;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerAppComponent {
  /**
   * Outside this class, this is the only way to obtain a RootComponentBuilder, whose constructor
   * is private.
   */
  public static RootComponentBuilder builder() {
    return new RootComponentBuilder();
  }

  /**
   * Root level, holding four DoubleCheck-wrapped providers built from the DocumentModule. Screen
   * and document components read these fields directly, so every child of one root gets the same
   * storage dir, repository, result callback and navigation class.
   */
  private static final class RootComponentImpl implements SdkComponent4 {
    private final RootComponentImpl self = this;

    private Provider<FlavorProvider> storageDirProvider;

    private Provider<DocumentMainRepository> documentMainRepositoryProvider;

    private Provider<ResultCallback> resultCallbackProvider;

    private Provider<Class<? extends Step>> classProvider;

    private RootComponentImpl(DocumentModule documentModule) {

      initialize(documentModule);

    }

    /**
     * Providers are only wrapped here, not invoked, so no module method runs until a getter or a
     * child component first calls get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DocumentModule documentModule) {
      this.storageDirProvider = DoubleCheck.provider(StorageDirFactory.create(documentModule));
      this.documentMainRepositoryProvider = DoubleCheck.provider(DocumentControllerFactory.create(documentModule));
      this.resultCallbackProvider = DoubleCheck.provider(CacheStoreFactory.create(documentModule));
      this.classProvider = DoubleCheck.provider(ActivityClassFactory2.create(documentModule));
    }

    /**
     * Each call returns a new builder, and each build() from it gives a separate screen component
     * with its own cached objects on top of this root's shared ones.
     */
    @Override
    public  ScreenComponent.Builder screenBuilder(){
      return new ScreenComponentBuilder(self);
    }

    @Override
    public FlavorProvider getStorageDir(){
      return storageDirProvider.get();
    }
  }

  private static final class ScreenComponentBuilder implements ScreenComponent.Builder {
    private final RootComponentImpl parent;

    private ActivityModule module;

    private OrcaNavigationModule navModule;

    private ScreenComponentBuilder(RootComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ScreenComponentBuilder setModule(ActivityModule module) {
      // Rejects null at once with NullPointerException, so build() can only find a module missing
      // if its setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenComponentBuilder setNavModule(OrcaNavigationModule navModule) {
      this.navModule = Preconditions.checkNotNull(navModule);
      return this;
    }

    @Override
    public ScreenComponent build()  {
      // Throws IllegalStateException naming the missing module class; ActivityModule is checked
      // before OrcaNavigationModule.
      Preconditions.checkBuilderRequirement(module, ActivityModule.class);
      Preconditions.checkBuilderRequirement(navModule, OrcaNavigationModule.class);
      // ChannelsModule is not supplied by the caller: each build() creates a new one, so each
      // screen component gets its own ChannelsModule instance.
      return new ScreenComponentImpl(parent, module, new ChannelsModule(), navModule);
    }
  }

  /**
   * Screen level, holding per-screen providers and exposing some through getters. Document
   * components read contextProvider, navigationListenerProvider, errorPopupPresenterProvider,
   * analyticsProvider, coroutineScopeProvider and viewModelStoreOwnerProvider straight from these
   * fields.
   */
  private static final class ScreenComponentImpl implements ScreenComponent {
    private final ScreenComponentImpl self = this;

    private final RootComponentImpl parent;

    private Provider<ResultCallback2> resultCallback2Provider;

    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> eventCallbacksProvider;

    private Provider<KycFlowNavigator> kycFlowNavigatorProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<Context> contextProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private ScreenComponentImpl(RootComponentImpl parent, ActivityModule activityModule,
        ChannelsModule provideChannelModule, OrcaNavigationModule orcaNavigationModule) {
      this.parent = parent;
      initialize(activityModule, provideChannelModule, orcaNavigationModule);
    }

    /**
     * Order matters: each create() call captures the provider field values at that moment, so a
     * provider must be assigned before any later line passes it on. Moving
     * navHostControllerProvider below navigationControllerProvider, for example, would pass null
     * into ProvideScreenNavigatorFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule, final ChannelsModule provideChannelModule, final OrcaNavigationModule orcaNavigationModule) {
      this.resultCallback2Provider = DoubleCheck.provider(ResultCallback2Factory.create(activityModule, parent.resultCallbackProvider));
      // One memoized NavHostController per screen is shared by the screen navigator, the
      // SystemBarsControl provider and getNavHostController, and through them by KycFlowNavigator.
      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.eventCallbacksProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, navHostControllerProvider));
      // KycFlowNavigator mixes levels: its storage dir comes from the root and everything else
      // from this screen.
      this.kycFlowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, parent.storageDirProvider, resultCallback2Provider, navigationControllerProvider, eventCallbacksProvider));
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(provideChannelModule));
      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule));
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModule, viewModelStoreOwnerProvider));
      // The EventChannel depends on the navigator and on the coroutine scope derived from the
      // ViewModelStoreOwner, and the NavigationListener depends on the EventChannel, so the first
      // getNavigationListener() builds that whole chain.
      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, kycFlowNavigatorProvider, coroutineScopeProvider));
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, eventChannelProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(provideChannelModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(provideChannelModule));
    }

    @Override
    public DocumentSubcomponent2.Builder sessionBuilder(){
      // Returns a new builder per call; each build() gives a document component with its own
      // scanner objects but with this screen's listener, scope and context.
      return new ViewModelComponentBuilder(parent, self);
    }

    /**
     * Served from the root's memoized provider, so every screen of one root returns the same
     * Class.
     */
    @Override
    public Class<? extends Step> getNavigationClass(){
      return parent.classProvider.get();
    }

    @Override
    public KycFlowNavigator getKycFlowNavigator(){
      return kycFlowNavigatorProvider.get();
    }

    @Override
    public ErrorPopupCommunications getErrorPopupCommunications(){
      return errorPopupCommunicationsProvider.get();
    }

    @Override
    public NavHostController getNavHostController(){
      return navHostControllerProvider.get();
    }

    @Override
    public NavigationListener getNavigationListener(){
      return navigationListenerProvider.get();
    }

    @Override
    public DocumentMainRepository getDocumentMainRepository(){
      return parent.documentMainRepositoryProvider.get();
    }

    @Override
    public SystemBarsControl getEventCallbacks(){
      return eventCallbacksProvider.get();
    }
  }

  /**
   * Takes no modules from the caller, because build() creates new DocumentScannerModule,
   * DocumentModule2 and FlowProvidersModule instances; it therefore has no builder requirement to
   * fail.
   */
  private static final class ViewModelComponentBuilder implements DocumentSubcomponent2.Builder {
    private final RootComponentImpl parent;

    private final ScreenComponentImpl screen;

    private ViewModelComponentBuilder(RootComponentImpl parent, ScreenComponentImpl screen) {
      this.parent = parent;
      this.screen = screen;
    }

    @Override
    public DocumentSubcomponent2 build()  {
      return new ViewModelComponentImpl(parent, screen, new DocumentScannerModule(), new DocumentModule2(), new FlowProvidersModule());
    }
  }

  /**
   * Document level, holding the scan flow's objects. They are built lazily on the first
   * getFlowViewModel() call from this level's modules and from providers taken from the screen and
   * the root.
   */
  private static final class ViewModelComponentImpl implements DocumentSubcomponent2 {
    private final ViewModelComponentImpl self = this;

    private final RootComponentImpl parent;

    private final ScreenComponentImpl screen;

    private Provider<StandaloneCoordinator> standaloneCoordinatorProvider;

    private Provider<DocumentScannerHolder> documentScannerHolderProvider;

    private Provider<DocumentScannerConfigProvider> scannerConfigProvider;

    private Provider<DocumentScannerResultConsumer> scannerListenerProvider;

    private Provider<Validatable2> validatableProvider;

    private Provider<PaperIdScannerState> paperIdScannerStateProvider;

    private Provider<ErrorPopupClickHandler<CaptureFailure.PermissionsFailure>> permissionsFailureClickHandlerProvider;

    private Provider<ErrorPopupClickHandler<CaptureFailure.PostProcessingFailure>> postProcessingFailureClickHandlerProvider;

    private Provider<ErrorPopupClickHandler<CaptureFailure.ScannerFailure>> scannerFailureClickHandlerProvider;

    private Provider<ErrorPopupClickHandler<CaptureFailure>> captureFailureClickHandlerProvider;

    private Provider<ErrorMapper<CaptureFailure.PermissionsFailure>> permissionsFailureMapperProvider;

    private Provider<ErrorMapper<CaptureFailure.PostProcessingFailure>> postProcessingFailureMapperProvider;

    private Provider<ErrorMapper<CaptureFailure.ScannerFailure>> scannerFailureMapperProvider;

    private Provider<ErrorMapper<CaptureFailure>> captureFailureMapperProvider;

    private Provider<ErrorHandler<CaptureFailure>> captureFailureErrorHandlerProvider;

    private Provider<DocumentScannerAnalytics> scannerAnalyticsProvider;

    private Provider<TimeProvider> timeProviderProvider;

    private Provider<DocumentScanController> scanControllerProvider;

    private ViewModelComponentImpl(RootComponentImpl parent, ScreenComponentImpl screen,
        DocumentScannerModule documentScannerModule, DocumentModule2 documentModule2,
        FlowProvidersModule flowProvidersModule) {
      this.parent = parent;
      this.screen = screen;
      initialize(documentScannerModule, documentModule2, flowProvidersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DocumentScannerModule documentScannerModule, final DocumentModule2 documentModule2, final FlowProvidersModule flowProvidersModule) {
      this.standaloneCoordinatorProvider = DoubleCheck.provider(ListenerFactory.create());
      this.documentScannerHolderProvider = DoubleCheck.provider(ProvideDocumentScannerHolderFactory.create(documentModule2, parent.documentMainRepositoryProvider));
      this.scannerConfigProvider = DoubleCheck.provider(ProvideDocumentStoreFactory.create(documentModule2, documentScannerHolderProvider));
      this.scannerListenerProvider = DoubleCheck.provider(ProvideDocumentScannerListenerFactory.create(documentModule2, documentScannerHolderProvider));
      this.validatableProvider = DoubleCheck.provider(ProvideContextProviderFactory.create(documentModule2, screen.contextProvider));
      // Unlike its neighbours, this provider is not wrapped in DoubleCheck, so this component adds
      // no caching to it; the memoized scan controller still requests it only once.
      this.paperIdScannerStateProvider = PaperIdScannerStateFactory.create(scannerConfigProvider);
      this.permissionsFailureClickHandlerProvider = DoubleCheck.provider(PermissionsFailureClickHandlerFactory.create(flowProvidersModule, screen.navigationListenerProvider));
      this.postProcessingFailureClickHandlerProvider = DoubleCheck.provider(PostProcessingFailureClickHandlerFactory.create(flowProvidersModule, screen.navigationListenerProvider));
      this.scannerFailureClickHandlerProvider = DoubleCheck.provider(ProvideErrorPopupClickHandlerFactory.create(flowProvidersModule, screen.navigationListenerProvider));
      // Merges the three per-failure click handlers into one handler for any CaptureFailure; the
      // error mappers are merged the same way a few lines below.
      this.captureFailureClickHandlerProvider = DoubleCheck.provider(ObservableCombinedFactory.create(documentScannerModule, permissionsFailureClickHandlerProvider, postProcessingFailureClickHandlerProvider, scannerFailureClickHandlerProvider));
      this.permissionsFailureMapperProvider = DoubleCheck.provider(PermissionsFailureErrorMapperFactory.create(flowProvidersModule));
      this.postProcessingFailureMapperProvider = DoubleCheck.provider(PostProcessingErrorMapperFactory.create(flowProvidersModule));
      this.scannerFailureMapperProvider = DoubleCheck.provider(ConfigProvidesFactory.create(flowProvidersModule));
      this.captureFailureMapperProvider = DoubleCheck.provider(SdCombinedFactory.create(documentScannerModule, permissionsFailureMapperProvider, postProcessingFailureMapperProvider, scannerFailureMapperProvider));
      // The capture error handler joins this level's combined click handler and mapper with the
      // screen's popup presenter, analytics and coroutine scope.
      this.captureFailureErrorHandlerProvider = DoubleCheck.provider(ProvideCaptureErrorHandlerFactory.create(documentScannerModule, captureFailureClickHandlerProvider, screen.errorPopupPresenterProvider, captureFailureMapperProvider, screen.analyticsProvider, screen.coroutineScopeProvider));
      this.scannerAnalyticsProvider = DoubleCheck.provider(SessionHandlerFactory.create(documentScannerModule, scannerConfigProvider));
      // DefaultDelayProviderFactory.create() is passed unwrapped; only the resulting TimeProvider
      // is cached.
      this.timeProviderProvider = DoubleCheck.provider(LoggerFactory.create(documentScannerModule, DefaultDelayProviderFactory.create()));
      // The scan controller is the last binding. It takes nine providers directly from this level
      // and from the screen, and indirectly from the root, so every earlier assignment in this
      // method must come first.
      this.scanControllerProvider = DoubleCheck.provider(DocumentScannerModule_ProvideDocumentScanControllerFactory.create(documentScannerModule, scannerConfigProvider, scannerListenerProvider, validatableProvider, paperIdScannerStateProvider, captureFailureErrorHandlerProvider, screen.navigationListenerProvider, scannerAnalyticsProvider, screen.coroutineScopeProvider, timeProviderProvider));
    }

    @Override
    public DocumentScanController getFlowViewModel(){
      return scanControllerProvider.get();
    }

    /**
     * StandaloneCoordinator comes from ListenerFactory with no inputs and is cached per document
     * component.
     */
    @Override
    public StandaloneCoordinator getDocumentNavigator(){
      return standaloneCoordinatorProvider.get();
    }

    /**
     * Returns the screen's owner, so all document components of one screen report the same
     * ViewModelStoreOwner.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner(){
      return screen.viewModelStoreOwnerProvider.get();
    }
  }

  /**
   * documentModule must be set before build(); passing null throws NullPointerException, and
   * skipping the setter makes build() throw IllegalStateException.
   */
  public static final class RootComponentBuilder {
    private DocumentModule documentModule;

    public RootComponentBuilder documentModule(DocumentModule documentModule) {
      this.documentModule = Preconditions.checkNotNull(documentModule);
      return this;
    }

    private RootComponentBuilder() {
    }

    public SdkComponent4 build() {
      Preconditions.checkBuilderRequirement(documentModule, DocumentModule.class);
      return new RootComponentImpl(documentModule);
    }
  }
}
