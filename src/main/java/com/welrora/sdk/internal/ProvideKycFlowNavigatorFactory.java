/*
 * Supplies a KycFlowNavigator by gathering a FlavorProvider, a ResultCallback2, a
 * NavigationController and a SystemBarsControl from providers, then passing them to
 * OrcaNavigationModule.provideMainCoordinator. get() reads all four providers each time and
 * delegates to the static proxy, which adds the null check.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideKycFlowNavigatorFactory implements Factory<KycFlowNavigator> {
  private final OrcaNavigationModule module;

  /**
   * Holds a FlavorProvider. It fills the module's first argument, which the proxy names
   * kycFlowGraph.
   */
  private final Provider<FlavorProvider> kycFlowGraphProvider;

  private final Provider<ResultCallback2> resultCallbackProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  /**
   * Holds a SystemBarsControl, supplied as the last argument, which the proxy names
   * eventCallbacks.
   */
  private final Provider<SystemBarsControl> eventCallbacksProvider;

  public ProvideKycFlowNavigatorFactory(OrcaNavigationModule module,
      Provider<FlavorProvider> kycFlowGraphProvider,
      Provider<ResultCallback2> resultCallbackProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SystemBarsControl> eventCallbacksProvider) {
    this.module = module;
    this.kycFlowGraphProvider = kycFlowGraphProvider;
    this.resultCallbackProvider = resultCallbackProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.eventCallbacksProvider = eventCallbacksProvider;
  }

  @Override
  public KycFlowNavigator get() {
    return proxyProvideKycFlowNavigator(module, kycFlowGraphProvider.get(), resultCallbackProvider.get(), navigationControllerProvider.get(), eventCallbacksProvider.get());
  }

  public static ProvideKycFlowNavigatorFactory create(OrcaNavigationModule module,
      Provider<FlavorProvider> kycFlowGraphProvider,
      Provider<ResultCallback2> resultCallbackProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SystemBarsControl> eventCallbacksProvider) {
    return new ProvideKycFlowNavigatorFactory(module, kycFlowGraphProvider, resultCallbackProvider, navigationControllerProvider, eventCallbacksProvider);
  }

  public static KycFlowNavigator proxyProvideKycFlowNavigator(OrcaNavigationModule instance,
      FlavorProvider kycFlowGraph, ResultCallback2 resultCallback2, NavigationController navigationController,
      SystemBarsControl eventCallbacks) {
    // The navigator is whatever provideMainCoordinator returns, so that module method decides the
    // concrete object injected as KycFlowNavigator.
    return Preconditions.checkNotNullFromProvides(instance.provideMainCoordinator(kycFlowGraph, resultCallback2, navigationController, eventCallbacks));
  }
}
