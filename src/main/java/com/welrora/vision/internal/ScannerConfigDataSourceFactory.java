/*
 * Supplies the selfie ScannerDataSource, typed on SelfieScannerConfig, from SelfieModule. The
 * factory is named after the config, but the module method it calls is provideScannerDataSource.
 * That method takes no inputs, and a null return raises NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerConfigDataSourceFactory implements Factory<ScannerDataSource<SelfieScannerConfig>> {
  private final SelfieModule module;

  public ScannerConfigDataSourceFactory(SelfieModule module) {
    this.module = module;
  }

  @Override
  public ScannerDataSource<SelfieScannerConfig> get() {
    return provideScannerConfigDataSource(module);
  }

  public static ScannerDataSource<SelfieScannerConfig> provideScannerConfigDataSource(
      SelfieModule instance) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideScannerDataSource());
  }
}
