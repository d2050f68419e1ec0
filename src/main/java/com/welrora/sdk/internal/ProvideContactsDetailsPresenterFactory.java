/*
 * Supplies a ContactsDetailsPresenter by handing a NavigationEffectCoordinator from its provider
 * to ServiceModule.provideContactsDetailsPresenter. create() only stores the module and the
 * provider; the coordinator is resolved on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContactsDetailsPresenterFactory implements Factory<ContactsDetailsPresenter> {
  private final ServiceModule appModule;

  private final Provider<NavigationEffectCoordinator> navigationEffectCoordinatorProvider;

  public ProvideContactsDetailsPresenterFactory(ServiceModule appModule,
      Provider<NavigationEffectCoordinator> navigationEffectCoordinatorProvider) {
    this.appModule = appModule;
    this.navigationEffectCoordinatorProvider = navigationEffectCoordinatorProvider;
  }

  @Override
  public ContactsDetailsPresenter get() {
    // Whether repeated calls share one coordinator depends on the provider passed in. A
    // DoubleCheck-wrapped provider returns its cached instance.
    return provideContactsDetailsPresenter(appModule, navigationEffectCoordinatorProvider.get());
  }

  public static ProvideContactsDetailsPresenterFactory create(ServiceModule appModule,
      Provider<NavigationEffectCoordinator> navigationEffectCoordinatorProvider) {
    return new ProvideContactsDetailsPresenterFactory(appModule, navigationEffectCoordinatorProvider);
  }

  public static ContactsDetailsPresenter provideContactsDetailsPresenter(ServiceModule appModule,
      NavigationEffectCoordinator navigationEffectCoordinator) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(appModule.provideContactsDetailsPresenter(navigationEffectCoordinator));
  }
}
