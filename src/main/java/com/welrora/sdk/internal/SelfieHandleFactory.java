/*
 * Supplies SelfieHandle values from SelfieModule.provideSelfieHandle, asking the module on each
 * get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieHandleFactory implements Factory<SelfieHandle> {
  private final SelfieModule module;

  public SelfieHandleFactory(SelfieModule module) {
    this.module = module;
  }

  @Override
  public SelfieHandle get() {
    return provideSelfieHandle(module);
  }

  /**
   * Only stores the module; provideSelfieHandle is not called here.
   */
  public static SelfieHandleFactory create(SelfieModule module) {
    return new SelfieHandleFactory(module);
  }

  public static SelfieHandle provideSelfieHandle(SelfieModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieHandle());
  }
}
