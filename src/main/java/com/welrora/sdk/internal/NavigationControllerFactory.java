package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the NavigationController through OrcaNavigationModule.provideNavigator from the
 * NavHostController, fetched on every get().
 */
public final class NavigationControllerFactory implements Factory<NavigationController> {
  private final OrcaNavigationModule module;

  private final Provider<NavHostController> navHostControllerProvider;

  public NavigationControllerFactory(OrcaNavigationModule module, Provider<NavHostController> navHostControllerProvider) {
    this.module = module;
    this.navHostControllerProvider = navHostControllerProvider;
  }

  @Override
  public NavigationController get() {
    return provide(module, navHostControllerProvider.get());
  }

  public static NavigationControllerFactory create(OrcaNavigationModule module, Provider<NavHostController> navHostControllerProvider) {
    return new NavigationControllerFactory(module, navHostControllerProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static NavigationController provide(OrcaNavigationModule module, NavHostController navHostController) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigator(navHostController));
  }
}
