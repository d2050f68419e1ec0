/*
 * Supplies a SelfieScannerContract from ComposerModule.provideSelfieScannerContract. It has no
 * dependencies, so get() only forwards to the static proxy, which rejects null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSelfieScannerContractFactory implements Factory<SelfieScannerContract> {
  private final ComposerModule module;

  public ProvideSelfieScannerContractFactory(ComposerModule module) {
    this.module = module;
  }

  @Override
  public SelfieScannerContract get() {
    return proxyProvideSelfieScannerContract(module);
  }

  public static ProvideSelfieScannerContractFactory create(ComposerModule module) {
    return new ProvideSelfieScannerContractFactory(module);
  }

  public static SelfieScannerContract proxyProvideSelfieScannerContract(ComposerModule instance) {
    // The same SelfieScannerContract type is also available from QesFlowModule through
    // ProvideSelfieUiStateFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerContract());
  }
}
