/*
 * Supplies a SelfieScannerContract from QesFlowModule.provideSelfieUiState, taking no dependencies
 * and null-checking the module's result in the static proxy. ComposerModule offers the same type
 * through another factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSelfieUiStateFactory implements Factory<SelfieScannerContract> {
  private final QesFlowModule module;

  public ProvideSelfieUiStateFactory(QesFlowModule module) {
    this.module = module;
  }

  @Override
  public SelfieScannerContract get() {
    return proxyProvideSelfieUiState(module);
  }

  public static ProvideSelfieUiStateFactory create(QesFlowModule module) {
    return new ProvideSelfieUiStateFactory(module);
  }

  public static SelfieScannerContract proxyProvideSelfieUiState(QesFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieUiState());
  }
}
