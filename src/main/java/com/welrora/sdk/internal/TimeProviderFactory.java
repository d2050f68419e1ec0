/*
 * Supplies a TimeProvider that TinFlowModule.provideTimeProvider builds from a
 * DefaultDelayProvider. get() resolves the delay provider on every call before calling the module,
 * so no TimeProvider is kept here; a null module result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeProviderFactory implements Factory<TimeProvider> {
  private final TinFlowModule module;

  private final Provider<DefaultDelayProvider> delayProviderProvider;

  public TimeProviderFactory(TinFlowModule module,
      Provider<DefaultDelayProvider> delayProviderProvider) {
    this.module = module;
    this.delayProviderProvider = delayProviderProvider;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module, delayProviderProvider.get());
  }

  public static TimeProviderFactory create(TinFlowModule module,
      Provider<DefaultDelayProvider> delayProviderProvider) {
    return new TimeProviderFactory(module, delayProviderProvider);
  }

  public static TimeProvider provideTimeProvider(TinFlowModule module,
      DefaultDelayProvider delayProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideTimeProvider(delayProvider));
  }
}
