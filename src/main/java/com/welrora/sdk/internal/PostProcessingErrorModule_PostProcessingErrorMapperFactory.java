/*
 * Supplies the ErrorMapper for post-processing capture failures from
 * PostProcessingErrorModule.providePostProcessingErrorMapper; get calls the module on every
 * invocation with no caching.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostProcessingErrorModule_PostProcessingErrorMapperFactory implements Factory<ErrorMapper<CaptureFailure.PostProcessingFailure>> {
  /**
   * The only dependency; no providers are needed because the module method takes no arguments.
   */
  private final PostProcessingErrorModule module;

  public PostProcessingErrorModule_PostProcessingErrorMapperFactory(PostProcessingErrorModule module) {
    this.module = module;
  }

  public static ErrorMapper<CaptureFailure.PostProcessingFailure> providePostProcessingErrorMapper(
      PostProcessingErrorModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePostProcessingErrorMapper());
  }

  @Override
  public ErrorMapper<CaptureFailure.PostProcessingFailure> get() {
    return providePostProcessingErrorMapper(module);
  }

  public static PostProcessingErrorModule_PostProcessingErrorMapperFactory create(PostProcessingErrorModule module) {
    // Stores the module only; the mapper is not built until get is called.
    return new PostProcessingErrorModule_PostProcessingErrorMapperFactory(module);
  }
}
