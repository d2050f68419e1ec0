/*
 * Supplies the DispatchersProvider from NfcModule.provideDispatchers. It asks the module again on
 * every get() or static call and throws NullPointerException if the module returns null.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final NfcModule module;

  public ProvideDispatchersFactory(NfcModule module) {
    this.module = module;
  }

  public static DispatchersProvider provideDispatchers(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchers());
  }

  @Override
  public DispatchersProvider get() {
    return provideDispatchers(module);
  }
}
