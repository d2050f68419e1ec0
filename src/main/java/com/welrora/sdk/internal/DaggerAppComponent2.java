/*
 * Assembles a three-level object graph: an app level built from a SelfieModule, an activity level
 * built from an ActivityModule and an OrcaNavigationModule, and a navigation level whose modules
 * are created internally. The calls must go in order: builder().selfieModule(...).build(), then
 * activityBuilder() with both modules and build(), then navigationBuilder().build(). Every binding
 * is wrapped in DoubleCheck, so each component instance creates a given object on its first get()
 * and returns that same object afterwards. Child levels read their parents' provider fields
 * directly, so all children of one parent share the parent's cached objects. Nothing is created
 * until a getter is first called.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerAppComponent2 {
  /**
   * Each call returns an independent builder, so two builders produce two unrelated graphs with
   * separate cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * SelfieModule is the only required input. build() throws IllegalStateException if
   * selfieModule(...) was never called.
   */
  public static final class Builder {
    private SelfieModule selfieModule;

    private Builder() {
    }

    public Builder selfieModule(SelfieModule selfieModule) {
      // A null module fails here with a NullPointerException, at the point of the call rather than
      // later in build().
      this.selfieModule = Preconditions.checkNotNull(selfieModule);
      return this;
    }

    public SdkComponent3 build() {
      // Calling build() twice on the same builder yields two AppComponentImpl instances, each with
      // its own set of cached app-level objects.
      Preconditions.checkBuilderRequirement(selfieModule, SelfieModule.class);
      return new AppComponentImpl(selfieModule);
    }
  }

  /**
   * Collects the two modules an activity-level component needs and links it to its parent app
   * component. ChannelsModule is created inside build(), so a caller cannot supply one, and each
   * activity component gets its own channel bindings.
   */
  private static final class ActivityComponentBuilder implements FlowSubcomponent.SubcomponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityModule activityModule;

    private OrcaNavigationModule orcaNavigationModule;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityComponentBuilder withActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ActivityComponentBuilder withNavigationModule(OrcaNavigationModule orcaNavigationModule) {
      this.orcaNavigationModule = Preconditions.checkNotNull(orcaNavigationModule);
      return this;
    }

    @Override
    public FlowSubcomponent build() {
      // Both modules are required; if both are missing, the ActivityModule check fails first.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(orcaNavigationModule, OrcaNavigationModule.class);
      return new ActivityComponentImpl(appComponentImpl, activityModule, new ChannelsModule(), orcaNavigationModule);
    }
  }

  /**
   * Needs no external input. ComposerModule, AccountStoreModule and EventHandlerModule are new per
   * build, so each navigation component holds its own instances of their bindings.
   */
  private static final class NavigationComponentBuilder implements SelfieNavigationComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private NavigationComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public SelfieNavigationComponent build() {
      return new NavigationComponentImpl(appComponentImpl, activityComponentImpl, new ComposerModule(), new AccountStoreModule(), new EventHandlerModule());
    }
  }

  /**
   * Holds the app-level providers. Child components read these fields directly from their
   * initialize methods, so an object cached here is shared by every activity and navigation
   * component built from this instance.
   */
  private static final class AppComponentImpl implements SdkComponent3 {
    /**
     * Self-reference handed to each child builder, so that children reach back to this instance's
     * providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<FlavorProvider> flowHandleProvider;

    private Provider<SelfieMainRepository> selfieMainRepositoryProvider;

    private Provider<ResultCallback> resultRepositoryProvider;

    private Provider<Class<? extends Step>> classProvider;

    private AppComponentImpl(SelfieModule selfieModule) {

      initialize(selfieModule);
    }

    private void initialize(final SelfieModule selfieModule) {
      // DoubleCheck runs the wrapped factory only on the first get() and returns the cached result
      // afterwards. The repository and step-class providers are not exposed by a getter here; they
      // are reached through ActivityComponentImpl and NavigationComponentImpl.
      this.flowHandleProvider = DoubleCheck.provider(FlowHandleFactory.create(selfieModule));
      this.selfieMainRepositoryProvider = DoubleCheck.provider(ComponentFactory.create(selfieModule));
      this.resultRepositoryProvider = DoubleCheck.provider(SelfieModule_ResultCallbackFactory.create(selfieModule));
      this.classProvider = DoubleCheck.provider(ProviderClassFactory.create(selfieModule));
    }

    @Override
    public FlowSubcomponent.SubcomponentBuilder activityBuilder() {
      // Each call returns a fresh builder, but every component it builds shares this app
      // component's cached objects.
      return new ActivityComponentBuilder(appComponentImpl);
    }

    @Override
    public FlavorProvider getFlowHandle() {
      return flowHandleProvider.get();
    }
  }

  /**
   * Activity-level component. It caches one instance of each binding per activity component and
   * exposes several of them to NavigationComponentImpl through its package-visible provider
   * fields.
   */
  private static final class ActivityComponentImpl implements FlowSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private Provider<ResultCallback2> resultCallbackProvider;

    private Provider<NavHostController> navHostControllerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<SystemBarsControl> systemBarsControlProvider;

    private Provider<KycFlowNavigator> kycFlowNavigatorProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<Context> contextProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityModule activityModuleParam, ChannelsModule channelsModule,
        OrcaNavigationModule orcaNavigationModule) {
      this.appComponentImpl = appComponentImpl;

      initialize(activityModuleParam, channelsModule, orcaNavigationModule);

    }

    /**
     * The order of assignments matters. Each factory captures the Provider reference it is given
     * at create time, so a provider must already be assigned before it is passed on. For example,
     * navHostControllerProvider is set before the navigation-controller and system-bars factories
     * receive it; moving it below them would hand those factories null.
     */
    private void initialize(final ActivityModule activityModuleParam,
        final ChannelsModule channelsModule, final OrcaNavigationModule orcaNavigationModule) {
      // Combines the activity module with the app-level result callback provider, so every
      // activity component wraps the same cached ResultCallback.
      this.resultCallbackProvider = DoubleCheck.provider(ResultCallback2Factory.create(activityModuleParam, appComponentImpl.resultRepositoryProvider));
      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(orcaNavigationModule));
      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(orcaNavigationModule, navHostControllerProvider));
      this.systemBarsControlProvider = DoubleCheck.provider(NavControllerFactory.create(orcaNavigationModule, navHostControllerProvider));
      // The navigator pulls from four cached providers, one of them app-level. Because
      // systemBarsControlProvider is cached, the navigator and getSystemBarsControl() see the same
      // SystemBarsControl instance.
      this.kycFlowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(orcaNavigationModule, appComponentImpl.flowHandleProvider, resultCallbackProvider, navigationControllerProvider, systemBarsControlProvider));
      // Uses ProvideErrorPopupCommunicationsFactory, so channelsModule.provideEventFlow() runs at
      // most once per activity component.
      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));
      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(activityModuleParam));
      // The scope is derived from the cached ViewModelStoreOwner, so both come from the same owner
      // within one activity component.
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(activityModuleParam, viewModelStoreOwnerProvider));
      // Chain of dependencies: the navigation listener needs the event channel, which needs the
      // navigator and the scope. The first getNavigationListener() call therefore builds the
      // navigator, navigation controller, system-bars control and result callback as well.
      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(orcaNavigationModule, kycFlowNavigatorProvider, coroutineScopeProvider));
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(orcaNavigationModule, eventChannelProvider));
      // The context, error popup presenter and analytics providers have no getter here; only
      // NavigationComponentImpl.initialize reads them.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(activityModuleParam));
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));
    }

    @Override
    public SystemBarsControl getSystemBarsControl() {
      return systemBarsControlProvider.get();
    }

    @Override
    public SelfieNavigationComponent.Builder navigationBuilder() {
      // Passes both parents so the navigation component can read app-level and activity-level
      // providers.
      return new NavigationComponentBuilder(appComponentImpl, activityComponentImpl);
    }

    @Override
    public Class<? extends Step> getComponentClass() {
      // Reads the app-level cached provider, so every activity component of one app component
      // returns the same class.
      return appComponentImpl.classProvider.get();
    }

    @Override
    public SelfieMainRepository getSelfieMainRepository() {
      // Reads the app-level cached provider, so every activity component returns the same
      // repository instance.
      return appComponentImpl.selfieMainRepositoryProvider.get();
    }

    @Override
    public KycFlowNavigator getKycFlowNavigator() {
      return kycFlowNavigatorProvider.get();
    }

    @Override
    public ErrorPopupCommunications getErrorPopupCommunications() {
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
  }

  /**
   * Navigation-level component. Its own bindings are cached per navigation component, while those
   * it takes from the activity and app levels are shared with sibling navigation components.
   */
  private static final class NavigationComponentImpl implements SelfieNavigationComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final NavigationComponentImpl navigationComponentImpl = this;

    private Provider<FlowCoordinator> flowCoordinatorProvider;

    private Provider<AccountStore> accountStoreProvider;

    private Provider<SelfieScannerContract> selfieScannerContractProvider;

    private Provider<Validatable2> validatableProvider;

    private Provider<ErrorPopupClickHandler<VerificationError>> errorPopupClickHandlerProvider;

    private Provider<ErrorMapper<VerificationError>> errorMapperProvider;

    private Provider<ErrorHandler<VerificationError>> errorHandlerProvider;

    private Provider<HandlerHandle> handlerHandleProvider;

    private Provider<ComposerHandle> composerHandleProvider;

    private NavigationComponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl, ComposerModule composerModule,
        AccountStoreModule accountModule, EventHandlerModule eventHandlerModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

      initialize(composerModule, accountModule, eventHandlerModule);

    }

    private void initialize(final ComposerModule composerModule, final AccountStoreModule accountModule,
        final EventHandlerModule eventHandlerModule) {
      // This factory takes no module, but the instance is cached per navigation component.
      // getViewModel() therefore returns the same coordinator within this component and a
      // different one after each new navigationBuilder().build().
      this.flowCoordinatorProvider = DoubleCheck.provider(FlowCoordinatorFactory.create());
      // Wraps the app-level repository, so account stores in different navigation components are
      // backed by the same repository.
      this.accountStoreProvider = DoubleCheck.provider(ProvideAccountStoreFactory.create(accountModule, appComponentImpl.selfieMainRepositoryProvider));
      this.selfieScannerContractProvider = DoubleCheck.provider(ProvideSelfieScannerContractFactory.create(composerModule));
      // Uses the activity-level context, which is shared by all navigation components of that
      // activity.
      this.validatableProvider = DoubleCheck.provider(ProvideValidatableFactory.create(accountModule, activityComponentImpl.contextProvider));
      this.errorPopupClickHandlerProvider = DoubleCheck.provider(EventHandlerModule_ProvideErrorPopupClickHandlerFactory.create(eventHandlerModule, activityComponentImpl.navigationListenerProvider));
      this.errorMapperProvider = DoubleCheck.provider(EventHandlerModule_ProvideErrorMapperFactory.create(eventHandlerModule));
      // Must come after the click-handler and mapper assignments, because it captures those two
      // providers. It mixes them with the activity-level presenter, analytics and scope.
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(composerModule, errorPopupClickHandlerProvider, activityComponentImpl.errorPopupPresenterProvider, errorMapperProvider, activityComponentImpl.analyticsProvider, activityComponentImpl.coroutineScopeProvider));
      this.handlerHandleProvider = DoubleCheck.provider(ProvideHandlerHandleFactory.create(composerModule));
      // Assigned last because it captures five providers created above it. The first
      // getNavigator() call resolves all of them, together with the activity-level listener and
      // scope.
      this.composerHandleProvider = DoubleCheck.provider(ComposerFactory.create(composerModule, accountStoreProvider, selfieScannerContractProvider, validatableProvider, errorHandlerProvider, activityComponentImpl.navigationListenerProvider, handlerHandleProvider, activityComponentImpl.coroutineScopeProvider));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
      // Returns the activity-level owner, so all navigation components of one activity share it.
      return activityComponentImpl.viewModelStoreOwnerProvider.get();
    }

    @Override
    public FlowCoordinator getViewModel() {
      return flowCoordinatorProvider.get();
    }

    @Override
    public ComposerHandle getNavigator() {
      return composerHandleProvider.get();
    }
  }
}
