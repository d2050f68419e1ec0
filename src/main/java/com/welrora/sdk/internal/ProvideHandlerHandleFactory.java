/*
 * Exposes ComposerModule.provideHandlerHandle as a Dagger factory. It has no dependencies, so each
 * get() just calls the module through the static proxy, and a null return raises a
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerHandleFactory implements Factory<HandlerHandle> {
  private final ComposerModule module;

  public ProvideHandlerHandleFactory(ComposerModule module) {
    this.module = module;
  }

  @Override
  public HandlerHandle get() {
    return proxyProvideHandlerHandle(module);
  }

  public static ProvideHandlerHandleFactory create(ComposerModule module) {
    return new ProvideHandlerHandleFactory(module);
  }

  public static HandlerHandle proxyProvideHandlerHandle(ComposerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandlerHandle());
  }
}
