/*
 * Supplies a RemoteConfigListener by passing a QesFlowDataBundle to
 * QesFlowModule.provideResultRepository. The bundle provider is read on every get(), so each
 * listener is built from whatever bundle that provider returns at the time; a null module result
 * throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigListenerFactory implements Factory<RemoteConfigListener> {
  private final QesFlowModule module;

  private final Provider<QesFlowDataBundle> dataBundleProvider;

  public RemoteConfigListenerFactory(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    this.module = module;
    this.dataBundleProvider = dataBundleProvider;
  }

  @Override
  public RemoteConfigListener get() {
    return provideRemoteConfigListener(module, dataBundleProvider.get());
  }

  public static RemoteConfigListenerFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    return new RemoteConfigListenerFactory(module, dataBundleProvider);
  }

  public static RemoteConfigListener provideRemoteConfigListener(QesFlowModule module,
      QesFlowDataBundle dataBundle) {
    return Preconditions.checkNotNullFromProvides(module.provideResultRepository(dataBundle));
  }
}
