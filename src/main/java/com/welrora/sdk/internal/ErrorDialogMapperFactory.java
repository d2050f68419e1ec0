/*
 * Supplies an ErrorDialogMapper from ErrorPopupModule.provideErrorPopupStateBuilder; get() asks
 * the module on every call, and a null result throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorDialogMapperFactory implements Factory<ErrorDialogMapper> {
  private final ErrorPopupModule module;

  public ErrorDialogMapperFactory(ErrorPopupModule module) {
    this.module = module;
  }

  public static ErrorDialogMapper provideErrorDialogMapper(ErrorPopupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupStateBuilder());
  }

  @Override
  public ErrorDialogMapper get() {
    return provideErrorDialogMapper(module);
  }

  public static ErrorDialogMapperFactory create(ErrorPopupModule module) {
    return new ErrorDialogMapperFactory(module);
  }
}
