/*
 * Supplies an AddressCoordinator by handing a NavigationEffectMapper2 and a NavigationCoordinator6
 * to AddressFlowModule.provideAddressResidencyCoordinator. get() pulls both dependencies from
 * their providers on every call and routes them through the static provideAddressCoordinator, so
 * nothing is cached here; any reuse comes from how the caller wraps this factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressCoordinatorFactory implements Factory<AddressCoordinator> {
  private final AddressFlowModule module;

  private final Provider<NavigationEffectMapper2> navigationEffectMapper2Provider;

  private final Provider<NavigationCoordinator6> navigationCoordinator6Provider;

  public AddressCoordinatorFactory(AddressFlowModule module,
      Provider<NavigationEffectMapper2> navigationEffectMapper2Provider,
      Provider<NavigationCoordinator6> navigationCoordinator6Provider) {
    this.module = module;
    this.navigationEffectMapper2Provider = navigationEffectMapper2Provider;
    this.navigationCoordinator6Provider = navigationCoordinator6Provider;
  }

  @Override
  public AddressCoordinator get() {
    // The mapper is resolved before the coordinator; if the first provider throws, the second is
    // never asked.
    return provideAddressCoordinator(module, navigationEffectMapper2Provider.get(), navigationCoordinator6Provider.get());
  }

  public static AddressCoordinatorFactory create(AddressFlowModule module,
      Provider<NavigationEffectMapper2> navigationEffectMapper2Provider,
      Provider<NavigationCoordinator6> navigationCoordinator6Provider) {
    return new AddressCoordinatorFactory(module, navigationEffectMapper2Provider, navigationCoordinator6Provider);
  }

  public static AddressCoordinator provideAddressCoordinator(AddressFlowModule module,
      NavigationEffectMapper2 navigationEffectMapper2,
      NavigationCoordinator6 navigationCoordinator6) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // rather than pass null into the graph.
    return Preconditions.checkNotNullFromProvides(module.provideAddressResidencyCoordinator(navigationEffectMapper2, navigationCoordinator6));
  }
}
