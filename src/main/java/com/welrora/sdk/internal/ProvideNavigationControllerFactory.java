package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NavigationController by passing a NavHostController to the module's
 * provideNavigator.
 */
public final class ProvideNavigationControllerFactory implements Factory<NavigationController> {
  private final OrcaNavigationModule module;

  private final Provider<NavHostController> controllerProvider;

  public ProvideNavigationControllerFactory(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  /**
   * The controller is fetched from its provider at each call.
   */
  @Override
  public NavigationController get() {
    return provideNavigator(module, controllerProvider.get());
  }

  public static ProvideNavigationControllerFactory create(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    return new ProvideNavigationControllerFactory(module, controllerProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static NavigationController provideNavigator(OrcaNavigationModule instance,
      NavHostController controller) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(controller));
  }
}
