/*
 * Gives Dagger the AccessCodeValidator from InitialStateModule's provideAccessCodeValidator
 * method. get() calls the static provide on each request, and checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the mock AccessCodeValidator from InitialStateModule; each get() asks the module again.
 */
public final class RemoteConfigFactory implements Factory<AccessCodeValidator> {
  private final InitialStateModule module;

  public RemoteConfigFactory(InitialStateModule module) {
    this.module = module;
  }

  @Override
  public AccessCodeValidator get() {
    return provide(module);
  }

  public static RemoteConfigFactory create(InitialStateModule module) {
    return new RemoteConfigFactory(module);
  }

  /**
   * Needs only the module, not a factory instance.
   */
  public static AccessCodeValidator provide(InitialStateModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccessCodeValidator());
  }
}
