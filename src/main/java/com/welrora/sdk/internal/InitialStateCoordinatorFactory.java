/*
 * Supplies a Coordinator from InitialStateModule.provideCoordinator with no other inputs; each
 * get() asks the module again, and a null result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialStateCoordinatorFactory implements Factory<Coordinator> {
  private final InitialStateModule module;

  public InitialStateCoordinatorFactory(InitialStateModule module) {
    this.module = module;
  }

  public static Coordinator provideCoordinator(InitialStateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinator());
  }

  @Override
  public Coordinator get() {
    return provideCoordinator(module);
  }

  public static InitialStateCoordinatorFactory create(InitialStateModule module) {
    return new InitialStateCoordinatorFactory(module);
  }
}
