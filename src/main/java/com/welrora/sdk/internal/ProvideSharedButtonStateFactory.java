/*
 * Supplies a SelfieIntroScreen from QesFlowModule.provideSharedButtonState with no other input.
 * Each get() asks the module again, so sharing one instance depends on the module. A null result
 * throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedButtonStateFactory implements Factory<SelfieIntroScreen> {
  private final QesFlowModule module;

  public ProvideSharedButtonStateFactory(QesFlowModule module) {
    this.module = module;
  }

  @Override
  public SelfieIntroScreen get() {
    return provideSharedButtonState(module);
  }

  public static ProvideSharedButtonStateFactory create(QesFlowModule module) {
    return new ProvideSharedButtonStateFactory(module);
  }

  public static SelfieIntroScreen provideSharedButtonState(QesFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedButtonState());
  }
}
