/*
 * get() goes through the static provideFinishLocationFlowHandler, so graph code and direct callers
 * get the module's result checked the same way. Nothing is cached, so whether instances are shared
 * depends on the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LocationListener from FlowModule.provideFinishLocationFlowHandler, called on every
 * get().
 */
public final class LocationListenerFactory implements Factory<LocationListener> {
  /**
   * The factory's only state, set once in the constructor.
   */
  private final FlowModule module;

  public LocationListenerFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public LocationListener get() {
    return provideFinishLocationFlowHandler(module);
  }

  /**
   * Holds a module, so each call makes a new factory instead of returning a shared instance.
   */
  public static LocationListenerFactory create(FlowModule module) {
    return new LocationListenerFactory(module);
  }

  public static LocationListener provideFinishLocationFlowHandler(FlowModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFinishLocationFlowHandler());
  }
}
