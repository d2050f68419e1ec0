package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NavigationController from OrcaNavigationModule.provideNavigator, around the
 * NavHostController fetched from its provider at each call.
 */
public final class NavigationControllerFactory implements Factory<NavigationController> {
  private final OrcaNavigationModule module;

  private final Provider<NavHostController> controllerProvider;

  public NavigationControllerFactory(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NavigationController get() {
    return provideNavigator(module, controllerProvider.get());
  }

  public static NavigationControllerFactory create(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    return new NavigationControllerFactory(module, controllerProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static NavigationController provideNavigator(OrcaNavigationModule instance,
      NavHostController controller) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(controller));
  }
}
