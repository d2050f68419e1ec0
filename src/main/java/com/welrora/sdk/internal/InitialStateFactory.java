/*
 * Supplies InitialState by calling InitialStateModule.provideInitialState on every get(), with no
 * inputs and no caching of its own; a null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialStateFactory implements Factory<InitialState> {
  private final InitialStateModule module;

  public InitialStateFactory(InitialStateModule module) {
    this.module = module;
  }

  @Override
  public InitialState get() {
    return provideInitialState(module);
  }

  public static InitialStateFactory create(InitialStateModule module) {
    return new InitialStateFactory(module);
  }

  public static InitialState provideInitialState(InitialStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitialState());
  }
}
