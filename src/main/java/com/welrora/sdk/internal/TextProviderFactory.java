/*
 * Supplies a TextProvider by handing a QesFlowDataBundle to
 * QesFlowModule.provideAccessCodeRepository, the same module and bundle types that
 * RemoteConfigListenerFactory uses for its listener. The bundle provider is resolved again on each
 * get(), and a null module result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProviderFactory implements Factory<TextProvider> {
  private final QesFlowModule module;

  private final Provider<QesFlowDataBundle> dataBundleProvider;

  public TextProviderFactory(QesFlowModule module, Provider<QesFlowDataBundle> dataBundleProvider) {
    this.module = module;
    this.dataBundleProvider = dataBundleProvider;
  }

  @Override
  public TextProvider get() {
    return provideTextProvider(module, dataBundleProvider.get());
  }

  public static TextProviderFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    return new TextProviderFactory(module, dataBundleProvider);
  }

  public static TextProvider provideTextProvider(QesFlowModule module, QesFlowDataBundle dataBundle) {
    return Preconditions.checkNotNullFromProvides(module.provideAccessCodeRepository(dataBundle));
  }
}
