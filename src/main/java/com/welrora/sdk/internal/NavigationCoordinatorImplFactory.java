/*
 * Supplies a NavigationCoordinatorImpl by handing nine coordinator and mapper dependencies to
 * QesFlowModule.provideQesCoordinatorSet. The constructor and create(...) take the module plus
 * nine providers. get() resolves all nine on every call, in declaration order, and passes the
 * results to the static provideNavigationCoordinatorImpl, which callers with ready instances can
 * use directly. Nothing is cached here, so the lifetime of the result depends on how the caller
 * wraps this factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationCoordinatorImplFactory implements Factory<NavigationCoordinatorImpl> {
  private final QesFlowModule module;

  /**
   * Providers are kept unresolved, so nothing is created until get() runs; a provider that throws
   * makes get() fail before the module is reached.
   */
  private final Provider<Registry> registryProvider;

  private final Provider<QesIntroCoordinator> qesIntroCoordinatorProvider;

  private final Provider<NavigationEffectCoordinator3> navigationEffectCoordinator3Provider;

  private final Provider<QesNavigationCoordinator> qesNavigationCoordinatorProvider;

  private final Provider<ActionMapper> actionMapperProvider;

  private final Provider<NavigationEffectCoordinator4> navigationEffectCoordinator4Provider;

  private final Provider<NavigationCoordinator5> navigationCoordinator5Provider;

  private final Provider<NavigationEffectMapper3> navigationEffectMapper3Provider;

  private final Provider<SimpleNavigationCoordinator> simpleNavigationCoordinatorProvider;

  /**
   * All nine parameter types differ, so passing them in the wrong order fails to compile rather
   * than wiring the wrong object.
   */
  public NavigationCoordinatorImplFactory(QesFlowModule module, Provider<Registry> registryProvider,
      Provider<QesIntroCoordinator> qesIntroCoordinatorProvider,
      Provider<NavigationEffectCoordinator3> navigationEffectCoordinator3Provider,
      Provider<QesNavigationCoordinator> qesNavigationCoordinatorProvider,
      Provider<ActionMapper> actionMapperProvider,
      Provider<NavigationEffectCoordinator4> navigationEffectCoordinator4Provider,
      Provider<NavigationCoordinator5> navigationCoordinator5Provider,
      Provider<NavigationEffectMapper3> navigationEffectMapper3Provider,
      Provider<SimpleNavigationCoordinator> simpleNavigationCoordinatorProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
    this.qesIntroCoordinatorProvider = qesIntroCoordinatorProvider;
    this.navigationEffectCoordinator3Provider = navigationEffectCoordinator3Provider;
    this.qesNavigationCoordinatorProvider = qesNavigationCoordinatorProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.navigationEffectCoordinator4Provider = navigationEffectCoordinator4Provider;
    this.navigationCoordinator5Provider = navigationCoordinator5Provider;
    this.navigationEffectMapper3Provider = navigationEffectMapper3Provider;
    this.simpleNavigationCoordinatorProvider = simpleNavigationCoordinatorProvider;
  }

  @Override
  public NavigationCoordinatorImpl get() {
    // Resolves the providers left to right, registry first and simple navigation coordinator last;
    // an exception from any of them skips the rest and the module is not called.
    return provideNavigationCoordinatorImpl(module, registryProvider.get(), qesIntroCoordinatorProvider.get(), navigationEffectCoordinator3Provider.get(), qesNavigationCoordinatorProvider.get(), actionMapperProvider.get(), navigationEffectCoordinator4Provider.get(), navigationCoordinator5Provider.get(), navigationEffectMapper3Provider.get(), simpleNavigationCoordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with no checks of its own, so a null provider only fails
   * with NullPointerException once get() calls it.
   */
  public static NavigationCoordinatorImplFactory create(QesFlowModule module,
      Provider<Registry> registryProvider, Provider<QesIntroCoordinator> qesIntroCoordinatorProvider,
      Provider<NavigationEffectCoordinator3> navigationEffectCoordinator3Provider,
      Provider<QesNavigationCoordinator> qesNavigationCoordinatorProvider,
      Provider<ActionMapper> actionMapperProvider,
      Provider<NavigationEffectCoordinator4> navigationEffectCoordinator4Provider,
      Provider<NavigationCoordinator5> navigationCoordinator5Provider,
      Provider<NavigationEffectMapper3> navigationEffectMapper3Provider,
      Provider<SimpleNavigationCoordinator> simpleNavigationCoordinatorProvider) {
    return new NavigationCoordinatorImplFactory(module, registryProvider, qesIntroCoordinatorProvider, navigationEffectCoordinator3Provider, qesNavigationCoordinatorProvider, actionMapperProvider, navigationEffectCoordinator4Provider, navigationCoordinator5Provider, navigationEffectMapper3Provider, simpleNavigationCoordinatorProvider);
  }

  /**
   * Callable directly with already-resolved instances, skipping the providers; the module receives
   * them in the same order.
   */
  public static NavigationCoordinatorImpl provideNavigationCoordinatorImpl(QesFlowModule module,
      Registry registry, QesIntroCoordinator qesIntroCoordinator,
      NavigationEffectCoordinator3 navigationEffectCoordinator3,
      QesNavigationCoordinator qesNavigationCoordinator, ActionMapper actionMapper,
      NavigationEffectCoordinator4 navigationEffectCoordinator4,
      NavigationCoordinator5 navigationCoordinator5,
      NavigationEffectMapper3 navigationEffectMapper3,
      SimpleNavigationCoordinator simpleNavigationCoordinator) {
    // The result of provideQesCoordinatorSet becomes the NavigationCoordinatorImpl; a null from it
    // throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideQesCoordinatorSet(registry, qesIntroCoordinator, navigationEffectCoordinator3, qesNavigationCoordinator, actionMapper, navigationEffectCoordinator4, navigationCoordinator5, navigationEffectMapper3, simpleNavigationCoordinator));
  }
}
