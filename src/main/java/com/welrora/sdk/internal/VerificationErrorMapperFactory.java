/*
 * Supplies the ErrorMapper for VerificationError from
 * DependencyModule.provideErrorPopupStateBuilder, which takes no arguments; each get() calls the
 * module again, and a null result throws NullPointerException rather than reaching callers.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationErrorMapperFactory implements Factory<ErrorMapper<VerificationError>> {
  private final DependencyModule module;

  public VerificationErrorMapperFactory(DependencyModule module) {
    this.module = module;
  }

  public static ErrorMapper<VerificationError> provide(DependencyModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorPopupStateBuilder());
  }

  @Override
  public ErrorMapper<VerificationError> get() {
    return provide(module);
  }

  public static VerificationErrorMapperFactory create(DependencyModule module) {
    return new VerificationErrorMapperFactory(module);
  }
}
