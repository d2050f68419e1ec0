/*
 * Provides NamedValues by passing the QesFlowDataBundle from its provider to
 * QesFlowModule.provideSignRepository; both the bundle lookup and the module call repeat on each
 * get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NamedValuesFactory implements Factory<NamedValues> {
  private final QesFlowModule module;

  /**
   * Only stored at construction; the bundle is requested when get runs.
   */
  private final Provider<QesFlowDataBundle> dataBundleProvider;

  public NamedValuesFactory(QesFlowModule module, Provider<QesFlowDataBundle> dataBundleProvider) {
    this.module = module;
    this.dataBundleProvider = dataBundleProvider;
  }

  @Override
  public NamedValues get() {
    return provideNamedValues(module, dataBundleProvider.get());
  }

  public static NamedValuesFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    return new NamedValuesFactory(module, dataBundleProvider);
  }

  public static NamedValues provideNamedValues(QesFlowModule instance, QesFlowDataBundle dataBundle) {
    // Throws NullPointerException if provideSignRepository returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSignRepository(dataBundle));
  }
}
