/*
 * Supplies a LocationListener from DeviceModule.provideFinishLocationFlowHandler with no other
 * input. Each get() calls the module again, so the listener is shared only if the module returns
 * the same one. A null result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFinishLocationFlowHandlerFactory implements Factory<LocationListener> {
  private final DeviceModule module;

  public ProvideFinishLocationFlowHandlerFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public LocationListener get() {
    return provideFinishLocationFlowHandler(module);
  }

  public static ProvideFinishLocationFlowHandlerFactory create(DeviceModule module) {
    return new ProvideFinishLocationFlowHandlerFactory(module);
  }

  public static LocationListener provideFinishLocationFlowHandler(DeviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinishLocationFlowHandler());
  }
}
