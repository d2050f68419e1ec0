/*
 * Supplies a new KycFlowStateMapper on every get(), with no dependencies. A single shared factory
 * instance serves all callers.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ProvideKycFlowStateMapperFactory implements Factory<KycFlowStateMapper> {
  public static ProvideKycFlowStateMapperFactory create() {
    // Every call returns the same holder instance; the holder class is initialised on first use.
    return InstanceHolder.INSTANCE;
  }

  public static KycFlowStateMapper newKycFlowStateMapper() {
    return new KycFlowStateMapper();
  }

  @Override
  public KycFlowStateMapper get() {
    return newKycFlowStateMapper();
  }

  private static final class InstanceHolder {
    private static final ProvideKycFlowStateMapperFactory INSTANCE = new ProvideKycFlowStateMapperFactory();
  }
}
