/*
 * Supplies an ErrorMessageMapper from ErrorPopupModule2.provideWorkerErrorPopupStateBuilder,
 * calling it on every get() with no inputs; a null result is rejected with NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorMessageMapperFactory implements Factory<ErrorMessageMapper> {
  private final ErrorPopupModule2 module;

  public ErrorMessageMapperFactory(ErrorPopupModule2 module) {
    this.module = module;
  }

  @Override
  public ErrorMessageMapper get() {
    return provideErrorMessageMapper(module);
  }

  public static ErrorMessageMapperFactory create(ErrorPopupModule2 module) {
    return new ErrorMessageMapperFactory(module);
  }

  public static ErrorMessageMapper provideErrorMessageMapper(ErrorPopupModule2 module) {
    // The module method's return value is used as the ErrorMessageMapper binding as is.
    return Preconditions.checkNotNullFromProvides(module.provideWorkerErrorPopupStateBuilder());
  }
}
