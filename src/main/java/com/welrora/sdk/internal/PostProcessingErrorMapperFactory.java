/*
 * Supplies an ErrorMapper for CaptureFailure.PostProcessingFailure, obtained from
 * FlowProvidersModule.provideErrorMapper; each get() calls the module again, and
 * checkNotNullFromProvides turns a null result into NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostProcessingErrorMapperFactory implements Factory<ErrorMapper<CaptureFailure.PostProcessingFailure>> {
  private final FlowProvidersModule module;

  public PostProcessingErrorMapperFactory(FlowProvidersModule module) {
    this.module = module;
  }

  public static ErrorMapper<CaptureFailure.PostProcessingFailure> providePostProcessingErrorMapper(
      FlowProvidersModule instance) {
    // The module method's name does not name a failure type; the PostProcessingFailure type comes
    // from this method's declared return.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorMapper());
  }

  @Override
  public ErrorMapper<CaptureFailure.PostProcessingFailure> get() {
    return providePostProcessingErrorMapper(module);
  }

  public static PostProcessingErrorMapperFactory create(FlowProvidersModule module) {
    return new PostProcessingErrorMapperFactory(module);
  }
}
