/*
 * Supplies the CoroutineContext from NfcModule.provideCoroutineContext. The NFC component calls
 * the static method on each createNfcScanner, so each scanner gets whatever the module returns at
 * that moment, and a null throws NullPointerException.
 */
package com.welrora.nfc.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class ProvideCoroutineContextFactory implements Factory<CoroutineContext> {
  private final NfcModule module;

  public ProvideCoroutineContextFactory(NfcModule module) {
    this.module = module;
  }

  public static CoroutineContext provideCoroutineContext(NfcModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext(module);
  }
}
