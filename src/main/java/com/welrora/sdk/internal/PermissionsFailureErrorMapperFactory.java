/*
 * Supplies the ErrorMapper for CaptureFailure.PermissionsFailure from
 * FlowProvidersModule.providePermissionsFailureErrorMapper. DaggerAppComponent wraps it in
 * DoubleCheck and passes it, with the post-processing and scanner mappers, into SdCombinedFactory
 * to form the combined ErrorMapper<CaptureFailure>.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFailureErrorMapperFactory implements Factory<ErrorMapper<CaptureFailure.PermissionsFailure>> {
  private final FlowProvidersModule module;

  public PermissionsFailureErrorMapperFactory(FlowProvidersModule module) {
    this.module = module;
  }

  public static ErrorMapper<CaptureFailure.PermissionsFailure> provide(
      FlowProvidersModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePermissionsFailureErrorMapper());
  }

  @Override
  public ErrorMapper<CaptureFailure.PermissionsFailure> get() {
    return provide(module);
  }

  public static PermissionsFailureErrorMapperFactory create(FlowProvidersModule module) {
    return new PermissionsFailureErrorMapperFactory(module);
  }
}
