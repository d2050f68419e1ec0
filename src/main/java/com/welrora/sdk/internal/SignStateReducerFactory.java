/*
 * Supplies a SignStateReducer from QesFlowModule.provideSignUiState; get delegates to the static
 * provideSignStateReducer, which calls the module each time.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignStateReducerFactory implements Factory<SignStateReducer> {
  private final QesFlowModule module;

  public SignStateReducerFactory(QesFlowModule module) {
    this.module = module;
  }

  public static SignStateReducer provideSignStateReducer(QesFlowModule instance) {
    // A null module result raises NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSignUiState());
  }

  @Override
  public SignStateReducer get() {
    return provideSignStateReducer(module);
  }

  public static SignStateReducerFactory create(QesFlowModule module) {
    return new SignStateReducerFactory(module);
  }
}
