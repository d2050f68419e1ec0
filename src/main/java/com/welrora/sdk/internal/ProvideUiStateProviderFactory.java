/*
 * Supplies a SelfieScannerContract from FlowModule.provideUiStateProvider and takes no inputs.
 * Each get() calls the module again with no caching, and a null from the module throws
 * NullPointerException instead of reaching the caller.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUiStateProviderFactory implements Factory<SelfieScannerContract> {
  private final FlowModule module;

  public ProvideUiStateProviderFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public SelfieScannerContract get() {
    return provideUiStateProvider(module);
  }

  public static ProvideUiStateProviderFactory create(FlowModule module) {
    return new ProvideUiStateProviderFactory(module);
  }

  public static SelfieScannerContract provideUiStateProvider(FlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateProvider());
  }
}
