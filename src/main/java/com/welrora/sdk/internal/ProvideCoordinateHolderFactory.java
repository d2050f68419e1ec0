/*
 * Produces a Locale2 for injection by fetching a CcrFlowDataBundle and passing it to
 * FlowModule.provideCoordinateHolder. get() routes through the static proxy, which also rejects a
 * null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoordinateHolderFactory implements Factory<Locale2> {
  private final FlowModule module;

  private final Provider<CcrFlowDataBundle> ccrFlowDataBundleProvider;

  public ProvideCoordinateHolderFactory(FlowModule module,
      Provider<CcrFlowDataBundle> ccrFlowDataBundleProvider) {
    this.module = module;
    this.ccrFlowDataBundleProvider = ccrFlowDataBundleProvider;
  }

  @Override
  public Locale2 get() {
    // The bundle provider is asked on every call, so each Locale2 is built from whatever bundle
    // the provider returns at that moment.
    return proxyProvideCoordinateHolder(module, ccrFlowDataBundleProvider.get());
  }

  public static ProvideCoordinateHolderFactory create(FlowModule module,
      Provider<CcrFlowDataBundle> ccrFlowDataBundleProvider) {
    return new ProvideCoordinateHolderFactory(module, ccrFlowDataBundleProvider);
  }

  public static Locale2 proxyProvideCoordinateHolder(FlowModule instance,
      CcrFlowDataBundle ccrFlowDataBundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinateHolder(ccrFlowDataBundle));
  }
}
