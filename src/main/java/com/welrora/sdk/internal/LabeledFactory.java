/*
 * Provides Labeled values by giving the QesFlowDataBundle from its provider to
 * QesFlowModule.provideSelfieRepository; the bundle is fetched anew on each get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LabeledFactory implements Factory<Labeled> {
  private final QesFlowModule module;

  /**
   * Queried on every get; this factory does not hold the bundle itself.
   */
  private final Provider<QesFlowDataBundle> dataBundleProvider;

  public LabeledFactory(QesFlowModule module, Provider<QesFlowDataBundle> dataBundleProvider) {
    this.module = module;
    this.dataBundleProvider = dataBundleProvider;
  }

  @Override
  public Labeled get() {
    return provideLabeled(module, dataBundleProvider.get());
  }

  public static LabeledFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    return new LabeledFactory(module, dataBundleProvider);
  }

  public static Labeled provideLabeled(QesFlowModule instance, QesFlowDataBundle dataBundle) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // provideLabeled never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieRepository(dataBundle));
  }
}
