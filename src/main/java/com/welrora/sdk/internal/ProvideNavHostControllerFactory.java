/*
 * Exposes the androidx NavHostController created by OrcaNavigationModule.provideNavHostController
 * to injection. The factory has no provider dependencies, and each get() calls the module again.
 */
package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavHostControllerFactory implements Factory<NavHostController> {
  private final OrcaNavigationModule module;

  public ProvideNavHostControllerFactory(OrcaNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavHostController get() {
    return proxyProvideNavHostController(module);
  }

  public static ProvideNavHostControllerFactory create(OrcaNavigationModule module) {
    return new ProvideNavHostControllerFactory(module);
  }

  public static NavHostController proxyProvideNavHostController(OrcaNavigationModule instance) {
    // Nothing is stored here, so whether repeated calls return the same controller depends on the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.provideNavHostController());
  }
}
