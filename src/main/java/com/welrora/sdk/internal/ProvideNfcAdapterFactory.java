/*
 * Supplies an NfcAdapter by passing a Context from its provider to
 * ActivityModule.provideNfcAdapter. The context is resolved on each get().
 */
package com.welrora.sdk.internal;

import android.content.Context;
import android.nfc.NfcAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
  private final ActivityModule activityModule;

  private final Provider<Context> contextProvider;

  public ProvideNfcAdapterFactory(ActivityModule activityModule,
      Provider<Context> contextProvider) {
    this.activityModule = activityModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcAdapter get() {
    return provideNfcAdapter(activityModule, contextProvider.get());
  }

  public static ProvideNfcAdapterFactory create(ActivityModule activityModule,
      Provider<Context> contextProvider) {
    return new ProvideNfcAdapterFactory(activityModule, contextProvider);
  }

  public static NfcAdapter provideNfcAdapter(ActivityModule activityModule, Context context) {
    // Unlike the other factories in this package, the result is not null-checked, so a null from
    // the module reaches the caller as null.
    return activityModule.provideNfcAdapter(context);
  }
}
