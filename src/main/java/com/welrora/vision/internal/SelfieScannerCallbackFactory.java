/*
 * Supplies a SelfieScannerCallback from SelfieModule's no-argument provideSelfieScannerCallback.
 * get() goes through the null check, so a module that returns null makes injection fail with
 * NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieScannerCallbackFactory implements Factory<SelfieScannerCallback> {
  private final SelfieModule module;

  public SelfieScannerCallbackFactory(SelfieModule module) {
    this.module = module;
  }

  @Override
  public SelfieScannerCallback get() {
    return provideSelfieScannerCallback(module);
  }

  /**
   * SelfieScannerCallbackProxyFactory takes a callback of this type as an input.
   */
  public static SelfieScannerCallback provideSelfieScannerCallback(SelfieModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerCallback());
  }
}
