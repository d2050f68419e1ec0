/*
 * Supplies a LocationStepStateFactory by calling FlowModule.provideSelfieUiState, which takes no
 * arguments. The static proxy rejects a null return.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationStepStateFactoryFactory implements Factory<LocationStepStateFactory> {
  private final FlowModule module;

  public ProvideLocationStepStateFactoryFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public LocationStepStateFactory get() {
    return proxyProvideLocationStepStateFactory(module);
  }

  public static ProvideLocationStepStateFactoryFactory create(FlowModule module) {
    return new ProvideLocationStepStateFactoryFactory(module);
  }

  public static LocationStepStateFactory proxyProvideLocationStepStateFactory(FlowModule instance) {
    // The injected LocationStepStateFactory is whatever provideSelfieUiState on FlowModule
    // returns, so changes to that method affect this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieUiState());
  }
}
