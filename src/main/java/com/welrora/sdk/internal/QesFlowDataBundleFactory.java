/*
 * Supplies a QesFlowDataBundle built by QesFlowModule.provideFlowBundle from QesFlowParams. get()
 * resolves the params on every call and goes through the static provideQesFlowDataBundle, so the
 * bundle is rebuilt each time unless the caller caches this factory. A null bundle throws
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QesFlowDataBundleFactory implements Factory<QesFlowDataBundle> {
  private final QesFlowModule module;

  private final Provider<QesFlowParams> qesFlowParamsProvider;

  public QesFlowDataBundleFactory(QesFlowModule module,
      Provider<QesFlowParams> qesFlowParamsProvider) {
    this.module = module;
    this.qesFlowParamsProvider = qesFlowParamsProvider;
  }

  @Override
  public QesFlowDataBundle get() {
    return provideQesFlowDataBundle(module, qesFlowParamsProvider.get());
  }

  public static QesFlowDataBundleFactory create(QesFlowModule module,
      Provider<QesFlowParams> qesFlowParamsProvider) {
    return new QesFlowDataBundleFactory(module, qesFlowParamsProvider);
  }

  public static QesFlowDataBundle provideQesFlowDataBundle(QesFlowModule module,
      QesFlowParams qesFlowParams) {
    return Preconditions.checkNotNullFromProvides(module.provideFlowBundle(qesFlowParams));
  }
}
