/*
 * Supplies the FlavorProvider from SelfieModule; get() needs only the module and delegates to the
 * static method on every call, with no caching.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowHandleFactory implements Factory<FlavorProvider> {
  private final SelfieModule module;

  public FlowHandleFactory(SelfieModule module) {
    this.module = module;
  }

  /**
   * The flow params come from provideSelfieController. A null return throws NullPointerException.
   */
  public static FlavorProvider provideFlowHandle(SelfieModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieController());
  }

  @Override
  public FlavorProvider get() {
    return provideFlowHandle(module);
  }

  public static FlowHandleFactory create(SelfieModule module) {
    return new FlowHandleFactory(module);
  }
}
