/*
 * Supplies a ResultCallback from CcrModule.provideCardReader and takes no inputs. Each get() or
 * static call asks the module again, and a null result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCardReaderFactory implements Factory<ResultCallback> {
  private final CcrModule module;

  public ProvideCardReaderFactory(CcrModule module) {
    this.module = module;
  }

  @Override
  public ResultCallback get() {
    return provideCardReader(module);
  }

  public static ProvideCardReaderFactory create(CcrModule module) {
    return new ProvideCardReaderFactory(module);
  }

  public static ResultCallback provideCardReader(CcrModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardReader());
  }
}
