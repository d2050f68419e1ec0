package com.welrora.sdk.internal;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.welrora.core.location.LocationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the SDK dependency graph in three nested levels. A root made from a CcrModule holds four
 * app-wide bindings; its activityComponentBuilder() makes activity components that need an
 * ActivityModule and an OrcaNavigationModule; each activity component's screenComponent() makes
 * screen components with their own FlowModule and ErrorPopupModule. Every binding is wrapped in
 * DoubleCheck, so it is created once per component instance and then reused. A lower level reads
 * the providers of the level above directly, so those instances are shared by all children of one
 * parent.
 */
public final class DaggerComponent {
  /**
   * Entry point; the returned Builder must receive a CcrModule before build2() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required; stays null until appModule(...) is called, and build2() checks for that.
     */
    private CcrModule appModule;

    private Builder() {
    }

    public Builder appModule(CcrModule appModule) {
      // A null module fails at once with NullPointerException instead of later at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SdkComponent2 build2() {
      // Throws IllegalStateException if appModule(...) was never called, so a root never starts
      // without its module.
      Preconditions.checkBuilderRequirement(appModule, CcrModule.class);
      // Each call returns a new root with its own DoubleCheck caches, though two roots from one
      // Builder receive the same CcrModule object.
      return new RootComponentImpl(appModule);
    }
  }

  /**
   * Activity-level component: holds bindings built from ActivityModule, ChannelsModule and
   * OrcaNavigationModule, reads some bindings from the root, and hands out screen component
   * builders.
   */
  private static final class ActivityComponentImpl implements FlowSubcomponent3 {
    private final RootComponentImpl rootComponent;

    /**
     * Self reference passed to ActivityBuilderImpl so each screen component reads this component's
     * providers.
     */
    private final ActivityComponentImpl activityComponent = this;

    /**
     * Built from ActivityModule and the root's resultCallbackProvider, then fed into the flow
     * navigator binding.
     */
    private Provider<ResultCallback2> orcaDestroyerProvider;

    /**
     * Shared by the navigation controller and system bars control bindings, so both receive the
     * same NavHostController within one activity component.
     */
    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> systemBarsControlProvider;

    private Provider<KycFlowNavigator> flowNavigatorProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Combines the flow navigator with the activity coroutine scope; the navigation listener is
     * built on top of it.
     */
    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<Context> contextProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<LocationProvider> locationProviderProvider;

    private Provider<ListenerRegistry> listenerRegistryProvider;

    private ActivityComponentImpl(RootComponentImpl rootComponent,
        ActivityModule activityModule, ChannelsModule channelsModule,
        OrcaNavigationModule orcaNavigationModule) {
      this.rootComponent = rootComponent;

      // All providers are assigned here, inside the constructor, so no getter can run before the
      // graph is wired.
      initialize(activityModule, channelsModule, orcaNavigationModule);
    }

    private void initialize(final ActivityModule activityModule,
        final ChannelsModule channelsModule, final OrcaNavigationModule orcaNavigationModule) {
      // Order below matters: each create(...) call receives the field values as they are at that
      // moment, so a provider must be assigned before any line that passes it on, or the factory
      // would receive null.
      this.orcaDestroyerProvider = DoubleCheck.provider(ResultCallback2Factory.create(activityModule, rootComponent.resultCallbackProvider));
      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
      // This line and the next both take navHostControllerProvider, which must already be
      // assigned.
      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.systemBarsControlProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, navHostControllerProvider));
      // Mixes levels: the root's kycRepositoryProvider plus three activity providers assigned just
      // above.
      this.flowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, rootComponent.kycRepositoryProvider, orcaDestroyerProvider, navigationControllerProvider, systemBarsControlProvider));
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModule));
      // The coroutine scope depends on the ViewModelStoreOwner, so that provider is assigned
      // first.
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModule, viewModelStoreOwnerProvider));
      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, flowNavigatorProvider, coroutineScopeProvider));
      // Completes the chain flow navigator, event channel, navigation listener; screen components
      // reuse this listener.
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, eventChannelProvider));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModule));
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
      this.locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(activityModule));
      // Reuses viewModelStoreOwnerProvider, so the same cached owner feeds both the coroutine
      // scope and the listener registry.
      this.listenerRegistryProvider = DoubleCheck.provider(ListenerRegistryFactory.create(activityModule, viewModelStoreOwnerProvider));
    }

    @Override
    public SystemBarsControl systemBarsControl() {
      // Getters return the cached instance, so repeated calls on one activity component give the
      // same object.
      return systemBarsControlProvider.get();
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
    public NavHostController getNavHostController() {
      return navHostControllerProvider.get();
    }

    @Override
    public NavigationListener getNavigationListener() {
      return navigationListenerProvider.get();
    }

    @Override
    public Class<? extends Step> stepClass() {
      // Delegates to the root, so every activity component of the same root returns the same Class
      // value.
      return rootComponent.stepClassProvider.get();
    }

    @Override
    public CcrMainRepository ccrMainRepository() {
      // Also root-level, shared across all activity components of one root.
      return rootComponent.ccrMainRepositoryProvider.get();
    }

    @Override
    public FlowSubcomponent2.FlowSubcomponentBuilder screenComponent() {
      // Each call makes a new builder, and each build() on it a new screen component; all of them
      // share this component's cached instances.
      return new ActivityBuilderImpl(rootComponent, activityComponent);
    }
  }

  /**
   * Builder for screen components; the caller supplies no modules.
   */
  private static final class ActivityBuilderImpl implements FlowSubcomponent2.FlowSubcomponentBuilder {
    private final RootComponentImpl rootComponent;

    private final ActivityComponentImpl activityComponent;

    private ActivityBuilderImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent) {
      this.rootComponent = rootComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FlowSubcomponent2 build() {
      // Fresh FlowModule and ErrorPopupModule objects per screen component, so bindings from them
      // are not shared between screen components.
      return new FragmentComponentImpl(rootComponent, activityComponent, new FlowModule(), new ErrorPopupModule());
    }
  }

  /**
   * Builder for activity components; both modules are required, and ChannelsModule is created
   * internally.
   */
  private static final class ActivityComponentBuilderImpl implements FlowSubcomponent3.FlowSubcomponentBuilder {
    private final RootComponentImpl rootComponent;

    private ActivityModule activityModule;

    private OrcaNavigationModule orcaNavigationModule;

    private ActivityComponentBuilderImpl(RootComponentImpl rootComponent) {
      this.rootComponent = rootComponent;
    }

    @Override
    public ActivityComponentBuilderImpl withActivityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ActivityComponentBuilderImpl withNavigationModule(
        OrcaNavigationModule orcaNavigationModule) {
      this.orcaNavigationModule = Preconditions.checkNotNull(orcaNavigationModule);
      return this;
    }

    @Override
    public FlowSubcomponent3 build() {
      // A missing module throws IllegalStateException; the activity module is checked first.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(orcaNavigationModule, OrcaNavigationModule.class);
      // A new ChannelsModule per activity component, so the error popup communications, presenter
      // and analytics caches are separate per activity.
      return new ActivityComponentImpl(rootComponent, activityModule, new ChannelsModule(), orcaNavigationModule);
    }
  }

  /**
   * Screen-level component: its own providers come from FlowModule and ErrorPopupModule, plus
   * activity-level ones such as context, navigation listener, coroutine scope and location
   * provider.
   */
  private static final class FragmentComponentImpl implements FlowSubcomponent2 {
    private final RootComponentImpl rootComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent = this;

    private Provider<Validatable2> visionPermissionCheckerProvider;

    private Provider<ClientConfig> clientConfigProvider;

    private Provider<SelfieIntroScreen> screenEventMapperProvider;

    private Provider<Configurable> configurableProvider;

    private Provider<Database> screenEventValidatorProvider;

    private Provider<ScreenEventHandler> screenEventHandlerProvider;

    private Provider<SelfieScannerContract> screenContentProviderProvider;

    private Provider<CcrFlowDataBundle> ccrFlowDataBundleProvider;

    private Provider<AccountStore> accountStoreProvider;

    private Provider<SelfieErrorDelegate> selfieErrorDelegateProvider;

    private Provider<ErrorDialogMapper> errorDialogMapperProvider;

    private Provider<ErrorHandler<VerificationError>> verificationErrorHandlerProvider;

    private Provider<HandlerHandle> handlerHandleProvider;

    private Provider<ComposerHandle> composerHandleProvider;

    private Provider<Locale2> locale2Provider;

    private Provider<LocationStepStateFactory> locationStepStateFactoryProvider;

    private Provider<LocationListener> locationListenerProvider;

    private Provider<LocationAnalytics> documentSourceProvider;

    private Provider<DocumentBinder> documentBinderProvider;

    private Provider<DocumentScope> documentScopeProvider;

    private Provider<NavigationCoordinator> navigationCoordinatorProvider;

    private FragmentComponentImpl(RootComponentImpl rootComponent,
        ActivityComponentImpl activityComponent, FlowModule flowModule,
        ErrorPopupModule errorPopupModule) {
      this.rootComponent = rootComponent;
      this.activityComponent = activityComponent;
      // Wiring completes inside the constructor, before any getter can run.
      initialize(flowModule, errorPopupModule);

    }

    private void initialize(final FlowModule flowModule, final ErrorPopupModule errorPopupModule) {
      // Reads activityComponent.contextProvider, so every screen of one activity gets a permission
      // checker built on the same Context.
      this.visionPermissionCheckerProvider = DoubleCheck.provider(PermissionCheckerFactory.create(flowModule, activityComponent.contextProvider));
      this.clientConfigProvider = DoubleCheck.provider(ClientFactory.create(flowModule));
      this.screenEventMapperProvider = DoubleCheck.provider(ProvideSelfieIntroScreenFactory.create(flowModule));
      // clientConfigProvider must be assigned before this line, since it is passed in here.
      this.configurableProvider = DoubleCheck.provider(DecoderFactory.create(flowModule, clientConfigProvider));
      this.screenEventValidatorProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(flowModule));
      // Takes six providers: five assigned above in this method and the navigation listener from
      // the activity level.
      this.screenEventHandlerProvider = DoubleCheck.provider(ProvideScreenEventHandlerFactory.create(flowModule, activityComponent.navigationListenerProvider, visionPermissionCheckerProvider, clientConfigProvider, screenEventMapperProvider, configurableProvider, screenEventValidatorProvider));
      this.screenContentProviderProvider = DoubleCheck.provider(ProvideUiStateProviderFactory.create(flowModule));
      this.ccrFlowDataBundleProvider = DoubleCheck.provider(ProvideFlowDataBundleFactory.create(flowModule));
      // Depends on the flow data bundle assigned on the previous line.
      this.accountStoreProvider = DoubleCheck.provider(AuthTokenFactory.create(flowModule, ccrFlowDataBundleProvider));
      this.selfieErrorDelegateProvider = DoubleCheck.provider(SelfieErrorDelegateFactory.create(errorPopupModule, activityComponent.navigationListenerProvider));
      this.errorDialogMapperProvider = DoubleCheck.provider(ErrorDialogMapperFactory.create(errorPopupModule));
      // Joins two screen-level providers with the activity's error popup presenter, analytics and
      // coroutine scope.
      this.verificationErrorHandlerProvider = DoubleCheck.provider(VerificationErrorHandlerFactory.create(errorPopupModule, selfieErrorDelegateProvider, errorDialogMapperProvider, activityComponent.errorPopupPresenterProvider, activityComponent.analyticsProvider, activityComponent.coroutineScopeProvider));
      this.handlerHandleProvider = DoubleCheck.provider(ProvideUiAnalyticsFactory.create(flowModule));
      // Seven providers from both levels; verificationErrorHandlerProvider and
      // handlerHandleProvider must already be set.
      this.composerHandleProvider = DoubleCheck.provider(ComposerHandleFactory.create(flowModule, visionPermissionCheckerProvider, screenContentProviderProvider, accountStoreProvider, verificationErrorHandlerProvider, activityComponent.navigationListenerProvider, handlerHandleProvider, activityComponent.coroutineScopeProvider));
      this.locale2Provider = DoubleCheck.provider(ProvideCoordinateHolderFactory.create(flowModule, ccrFlowDataBundleProvider));
      this.locationStepStateFactoryProvider = DoubleCheck.provider(ProvideLocationStepStateFactoryFactory.create(flowModule));
      this.locationListenerProvider = DoubleCheck.provider(LocationListenerFactory.create(flowModule));
      this.documentSourceProvider = DoubleCheck.provider(DocumentSourceFactory.create(flowModule));
      // documentSourceProvider is passed here and again to the document scope, so both get the
      // same cached instance.
      this.documentBinderProvider = DoubleCheck.provider(ProvideLocationBackHandlerFactory.create(flowModule, documentSourceProvider));
      // Eight providers: five from this component and three from the activity (location provider,
      // listener registry, coroutine scope).
      this.documentScopeProvider = DoubleCheck.provider(DocumentScopeFactory.create(flowModule, locale2Provider, locationStepStateFactoryProvider, locationListenerProvider, activityComponent.locationProviderProvider, documentSourceProvider, activityComponent.listenerRegistryProvider, activityComponent.coroutineScopeProvider, documentBinderProvider));
      // Uses the same cached flow data bundle as the account store and Locale2 bindings.
      this.navigationCoordinatorProvider = DoubleCheck.provider(NavigationCoordinatorFactory.create(flowModule, ccrFlowDataBundleProvider));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      // Returns the activity-level owner, so all screen components of one activity share it.
      return activityComponent.viewModelStoreOwnerProvider.get();
    }

    @Override
    public ScreenEventHandler getFlowCoordinator() {
      // This getter and the three below return this screen component's cached instances.
      return screenEventHandlerProvider.get();
    }

    @Override
    public DocumentScope getFlowRepository() {
      return documentScopeProvider.get();
    }

    @Override
    public ComposerHandle getFlowNavigator() {
      return composerHandleProvider.get();
    }

    @Override
    public NavigationCoordinator getFlowResultHandler() {
      return navigationCoordinatorProvider.get();
    }
  }

  /**
   * Root component: four bindings from CcrModule, each cached once per root and read directly by
   * activity components.
   */
  private static final class RootComponentImpl implements SdkComponent2 {
    /**
     * Self reference passed into every activity component builder.
     */
    private final RootComponentImpl rootComponent = this;

    /**
     * Read by ActivityComponentImpl when it builds the flow navigator.
     */
    private Provider<FlavorProvider> kycRepositoryProvider;

    private Provider<CcrMainRepository> ccrMainRepositoryProvider;

    /**
     * Read by ActivityComponentImpl for the ResultCallback2 binding.
     */
    private Provider<ResultCallback> resultCallbackProvider;

    /**
     * Backs stepClass() on every activity component.
     */
    private Provider<Class<? extends Step>> stepClassProvider;

    private RootComponentImpl(CcrModule appModule) {
      initialize(appModule);

    }

    private void initialize(final CcrModule appModule) {
      // Cached, so kycRepository() and every activity component's flow navigator receive the same
      // instance.
      this.kycRepositoryProvider = DoubleCheck.provider(ProvideNfcSessionFactory.create(appModule));
      this.ccrMainRepositoryProvider = DoubleCheck.provider(ProvideCcrMainRepositoryFactory.create(appModule));
      this.resultCallbackProvider = DoubleCheck.provider(ProvideCardReaderFactory.create(appModule));
      this.stepClassProvider = DoubleCheck.provider(RouteClassFactory.create(appModule));
    }

    @Override
    public FlavorProvider kycRepository() {
      return kycRepositoryProvider.get();
    }

    @Override
    public FlowSubcomponent3.FlowSubcomponentBuilder activityComponentBuilder() {
      // Each call returns a fresh builder that needs both modules before build().
      return new ActivityComponentBuilderImpl(rootComponent);
    }
  }
}
