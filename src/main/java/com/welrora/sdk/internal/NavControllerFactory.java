/*
 * Nothing is resolved at construction; each get asks the controller provider again and calls the
 * module again, so this factory keeps no SystemBarsControl between calls.
 */
package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SystemBarsControl by passing a NavHostController to the module's
 * provideSystemBarsController.
 */
public final class NavControllerFactory implements Factory<SystemBarsControl> {
  private final OrcaNavigationModule module;

  /**
   * Supplies the androidx NavHostController and is queried once per get.
   */
  private final Provider<NavHostController> controllerProvider;

  public NavControllerFactory(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SystemBarsControl get() {
    return provideSystemBarsControl(module, controllerProvider.get());
  }

  public static NavControllerFactory create(OrcaNavigationModule module,
      Provider<NavHostController> controllerProvider) {
    return new NavControllerFactory(module, controllerProvider);
  }

  public static SystemBarsControl provideSystemBarsControl(OrcaNavigationModule instance,
      NavHostController controller) {
    // checkNotNullFromProvides throws NullPointerException if provideSystemBarsController returns
    // null, so neither get nor this method hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBarsController(controller));
  }
}
