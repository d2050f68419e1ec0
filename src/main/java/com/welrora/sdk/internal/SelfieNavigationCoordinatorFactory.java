/*
 * Produces a SelfieNavigationCoordinator by combining a SelfieIntroCoordinator and a
 * KycFlowStateMapper through DependencyModule.provideSelfieFlowCoordinator. Both inputs are
 * resolved from their providers at each get(), and this factory caches no coordinator.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieNavigationCoordinatorFactory implements Factory<SelfieNavigationCoordinator> {
  private final DependencyModule module;

  private final Provider<SelfieIntroCoordinator> selfieIntroCoordinatorProvider;

  private final Provider<KycFlowStateMapper> kycFlowStateMapperProvider;

  public SelfieNavigationCoordinatorFactory(DependencyModule module,
      Provider<SelfieIntroCoordinator> selfieIntroCoordinatorProvider,
      Provider<KycFlowStateMapper> kycFlowStateMapperProvider) {
    this.module = module;
    this.selfieIntroCoordinatorProvider = selfieIntroCoordinatorProvider;
    this.kycFlowStateMapperProvider = kycFlowStateMapperProvider;
  }

  @Override
  public SelfieNavigationCoordinator get() {
    // Java evaluates arguments left to right, so the intro coordinator is fetched before the state
    // mapper; if the first provider throws, the second is never asked.
    return provide(module, selfieIntroCoordinatorProvider.get(), kycFlowStateMapperProvider.get());
  }

  public static SelfieNavigationCoordinatorFactory create(DependencyModule module,
      Provider<SelfieIntroCoordinator> selfieIntroCoordinatorProvider,
      Provider<KycFlowStateMapper> kycFlowStateMapperProvider) {
    return new SelfieNavigationCoordinatorFactory(module, selfieIntroCoordinatorProvider,
        kycFlowStateMapperProvider);
  }

  public static SelfieNavigationCoordinator provide(DependencyModule module,
      SelfieIntroCoordinator selfieIntroCoordinator, KycFlowStateMapper kycFlowStateMapper) {
    // A null coordinator from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.provideSelfieFlowCoordinator(selfieIntroCoordinator, kycFlowStateMapper));
  }
}
