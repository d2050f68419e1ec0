/*
 * Builds a three-level dependency graph for an NFC scanning flow: a root component made from an
 * NfcModule, a subcomponent that adds activity and navigation modules, and a scoped subcomponent
 * that builds the NfcScannerViewModel. Each level wires its providers once in initialize and wraps
 * every one in DoubleCheck, so each binding is created on its first get() and then reused for the
 * life of that component object. Child levels keep a reference to their parent and read its
 * provider fields directly, so root bindings such as the flow handle and the session params are
 * shared by every subcomponent built from that root. Callers first call builder(), setModule and
 * build(), then subComponentBuilder() with both modules set, then
 * viewModelSubcomponentBuilder().build().
 */
package com.welrora.sdk.internal;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerComponent2 {
  /**
   * Returns a new builder on every call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NfcModule module;

    private Builder() {
    }

    public Builder setModule(NfcModule module) {
      // A null module throws NullPointerException here, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent2 build() {
      // Throws IllegalStateException if setModule was never called, because every root provider
      // needs the module.
      Preconditions.checkBuilderRequirement(module, NfcModule.class);
      // The component gets the module reference at this point, so calling setModule on this
      // builder later does not change a component that is already built.
      return new RootComponentImpl(module);
    }
  }

  private static final class RootComponentImpl implements AppComponent2 {
    /**
     * Always the same object as this; it is handed to child builders so that they can reach this
     * component's provider fields.
     */
    private final RootComponentImpl self = this;

    private Provider<FlavorProvider> flowHandleProvider;

    private Provider<NfcSessionParams> nfcSessionParamsProvider;

    private Provider<ResultCallback> resultCallbackProvider;

    private Provider<Class<? extends Step>> stepClassProvider;

    private RootComponentImpl(NfcModule module) {

      initialize(module);

    }

    private void initialize(final NfcModule module) {
      // DoubleCheck memoizes each root binding: the first get() calls the module and later calls
      // return the same object, so the flow handle, session params, result callback and step class
      // are each a single instance per root component.
      this.flowHandleProvider = DoubleCheck.provider(NfcFlowHandleFactory.create(module));

      this.nfcSessionParamsProvider = DoubleCheck.provider(NfcSessionParamsFactory.create(module));

      this.resultCallbackProvider = DoubleCheck.provider(NfcModule_ProvideResultRepositoryFactory.create(module));

      this.stepClassProvider = DoubleCheck.provider(ProvideStepClassFactory.create(module));

    }

    @Override
    public SubComponent.Builder subComponentBuilder() {
      // Each call returns a new builder, so every subcomponent gets its own activity-level
      // instances while sharing this root's bindings.
      return new SubComponentBuilder(self);
    }

    @Override
    public FlavorProvider flowHandle() {
      // Returns the memoized flow handle; the same instance also goes into the KycFlowNavigator of
      // every subcomponent.
      return flowHandleProvider.get();
    }
  }

  private static final class SubComponentBuilder implements SubComponent.Builder {
    private final RootComponentImpl component;

    private ActivityModule source;

    private OrcaNavigationModule argument;

    private SubComponentBuilder(RootComponentImpl component) {
      this.component = component;
    }

    @Override
    public SubComponentBuilder activityModule(ActivityModule source) {
      // A null module throws NullPointerException immediately.
      this.source = Preconditions.checkNotNull(source);
      return this;
    }

    @Override
    public SubComponentBuilder navigationModule(OrcaNavigationModule argument) {
      this.argument = Preconditions.checkNotNull(argument);
      return this;
    }

    @Override
    public SubComponent build() {
      // Both modules are required, and a missing one throws IllegalStateException that names its
      // class.
      Preconditions.checkBuilderRequirement(source, ActivityModule.class);
      Preconditions.checkBuilderRequirement(argument, OrcaNavigationModule.class);
      // A new ChannelsModule is created on each build, so bindings drawn from it, such as
      // analytics and error popups, are not shared between subcomponents.
      return new SubComponentImpl(component, source, new ChannelsModule(), argument);
    }
  }

  private static final class SubComponentImpl implements SubComponent {
    private final SubComponentImpl self = this;

    private final RootComponentImpl component;

    private Provider<ResultCallback2> resultCallback2Provider;

    private Provider<SystemBarsControl> eventCallbacksProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<NavHostController> navHostControllerProvider;

    private Provider<KycFlowNavigator> kycFlowNavigatorProvider;

    private Provider<ErrorPopupCommunications> errorPopupCommunicationsProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<EventChannel> eventChannelProvider;

    private Provider<NavigationListener> navigationListenerProvider;

    private Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<Context> contextProvider;

    private SubComponentImpl(RootComponentImpl component, ActivityModule module,
        ChannelsModule channelsModule, OrcaNavigationModule navigationModule) {
      this.component = component;

      // initialize runs inside the constructor, so every provider field is set before any accessor
      // can be called.
      initialize(module, channelsModule, navigationModule);

    }

    @Override
    public Class<? extends Step> stepClass() {
      // Delegates to the root's memoized binding, so every subcomponent of one root returns the
      // same step class; nfcSessionParams below works the same way.
      return component.stepClassProvider.get();
    }

    @Override
    public NfcSessionParams nfcSessionParams() {
      return component.nfcSessionParamsProvider.get();
    }

    @Override
    public SystemBarsControl eventCallbacks() {
      return eventCallbacksProvider.get();
    }

    @Override
    public NavHostController navHostController() {
      return navHostControllerProvider.get();
    }

    @Override
    public KycFlowNavigator kycFlowNavigator() {
      return kycFlowNavigatorProvider.get();
    }

    @Override
    public ErrorPopupCommunications errorPopupCommunications() {
      return errorPopupCommunicationsProvider.get();
    }

    @Override
    public NavigationListener navigationListener() {
      return navigationListenerProvider.get();
    }

    @Override
    public ScopedComponentBuilder viewModelSubcomponentBuilder() {
      // Passes both the root and this subcomponent, so the scoped level can read bindings from
      // either one; each call gives a new builder.
      return new ScopedComponentBuilder(component, self);
    }

    /**
     * The order matters: each factory reads the provider fields it is given at the moment create()
     * is called, so a field must be assigned before any factory that takes it; for example,
     * navHostControllerProvider comes before the navigation controller and the event callbacks,
     * and both of those come before kycFlowNavigatorProvider.
     */
    private void initialize(final ActivityModule module, final ChannelsModule channelsModule,
        final OrcaNavigationModule navigationModule) {
      // Combines the activity module with the root's result callback, which links the two levels.
      this.resultCallback2Provider = DoubleCheck.provider(ResultCallback2Factory.create(module, component.resultCallbackProvider));

      this.navHostControllerProvider = DoubleCheck.provider(ProvideNavHostControllerFactory.create(navigationModule));

      this.navigationControllerProvider = DoubleCheck.provider(ProvideScreenNavigatorFactory.create(navigationModule, navHostControllerProvider));

      this.eventCallbacksProvider = DoubleCheck.provider(NavControllerFactory.create(navigationModule, navHostControllerProvider));

      // Uses the root flow handle and three subcomponent bindings, so all four must already be
      // assigned.
      this.kycFlowNavigatorProvider = DoubleCheck.provider(ProvideKycFlowNavigatorFactory.create(navigationModule, component.flowHandleProvider, resultCallback2Provider, navigationControllerProvider, eventCallbacksProvider));

      this.errorPopupCommunicationsProvider = DoubleCheck.provider(ProvideErrorPopupCommunicationsFactory.create(channelsModule));

      this.viewModelStoreOwnerProvider = DoubleCheck.provider(ViewModelStoreOwnerFactory.create(module));

      // The coroutine scope is derived from the view model store owner; it is then shared by the
      // event channel and, at the scoped level, by the error handler and the view model.
      this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(module, viewModelStoreOwnerProvider));

      this.eventChannelProvider = DoubleCheck.provider(ProvideCoordinatorActorFactory.create(navigationModule, kycFlowNavigatorProvider, coroutineScopeProvider));

      // The navigation listener depends on the event channel, which depends on the navigator and
      // the scope, so this chain has to stay in this order.
      this.navigationListenerProvider = DoubleCheck.provider(ProvideNavigationListenerFactory.create(navigationModule, eventChannelProvider));

      // Within this class, the error popup presenter, analytics and context bindings are read only
      // by ScopedComponentImpl.
      this.errorPopupPresenterProvider = DoubleCheck.provider(ErrorPopupPresenterFactory.create(channelsModule));

      this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(channelsModule));

      this.contextProvider = DoubleCheck.provider(ContextFactory.create(module));

    }
  }

  private static final class ScopedComponentBuilder implements ViewModelSubcomponent3.Builder {
    private final RootComponentImpl component;

    private final SubComponentImpl parent;

    private ScopedComponentBuilder(RootComponentImpl component, SubComponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public ViewModelSubcomponent3 build() {
      // Creates a new ServicesModule and ResultModule on each build, so every scoped component has
      // its own NFC session, policy and view model while it reuses the parent and root bindings.
      return new ScopedComponentImpl(component, parent, new ServicesModule(), new ResultModule());
    }
  }

  private static final class ScopedComponentImpl implements ViewModelSubcomponent3 {
    private final ScopedComponentImpl self = this;

    private final RootComponentImpl component;

    private final SubComponentImpl parent;

    private Provider<DefaultNavigationCoordinator2> navigationCoordinatorProvider;

    private Provider<NfcScanSession> nfcScanSessionProvider;

    private Provider<Policy> policyProvider;

    private Provider<Lookup> lookupProvider;

    private Provider<ConnectionErrorDialogs> connectionErrorDialogsProvider;

    private Provider<ErrorHandler<NfcError2>> errorHandlerProvider;

    private Provider<NfcScannerViewModel> lifecycleProvider;

    private ScopedComponentImpl(RootComponentImpl component, SubComponentImpl parent,
        ServicesModule servicesModule, ResultModule resultModule) {
      this.component = component;
      this.parent = parent;

      initialize(servicesModule, resultModule);

    }

    @Override
    public NfcScannerViewModel uiComponent() {
      // Returns the memoized NfcScannerViewModel, which is the same object for every call on this
      // scoped component.
      return lifecycleProvider.get();
    }

    @Override
    public DefaultNavigationCoordinator2 stateComponent() {
      return navigationCoordinatorProvider.get();
    }

    @Override
    public ViewModelStoreOwner viewModelStoreOwner() {
      // Returns the parent's owner rather than one of its own, so all scoped components built from
      // one subcomponent share it.
      return parent.viewModelStoreOwnerProvider.get();
    }

    private void initialize(final ServicesModule servicesModule,
        final ResultModule resultModule) {
      // This binding takes no inputs, but the later assignments must follow their inputs: lookup
      // comes before the error handler, and the session, policy and error handler come before the
      // view model.
      this.navigationCoordinatorProvider = DoubleCheck.provider(ProvideDefaultNavigationCoordinatorFactory.create());

      this.nfcScanSessionProvider = DoubleCheck.provider(ProvideNfcScanSessionFactory.create(servicesModule, component.nfcSessionParamsProvider));

      this.policyProvider = DoubleCheck.provider(ProvidePolicyFactory.create(servicesModule));

      this.lookupProvider = DoubleCheck.provider(LookupFactory.create(parent.resultCallback2Provider));

      this.connectionErrorDialogsProvider = DoubleCheck.provider(ConnectionErrorDialogsFactory.create());

      // Mixes scoped bindings with the parent's popup presenter, analytics and coroutine scope.
      this.errorHandlerProvider = DoubleCheck.provider(NfcErrorHandlerFactory.create(resultModule, lookupProvider, parent.errorPopupPresenterProvider, connectionErrorDialogsProvider, parent.analyticsProvider, parent.coroutineScopeProvider));

      this.lifecycleProvider = DoubleCheck.provider(ProvideNfcPresenterFactory.create(servicesModule, nfcScanSessionProvider, policyProvider, errorHandlerProvider, parent.coroutineScopeProvider, parent.contextProvider));

    }
  }
}
