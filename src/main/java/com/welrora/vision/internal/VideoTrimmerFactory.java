/*
 * Supplies a VideoTrimmer from CoreModule's no-argument provideVideoTrimmer. get() goes through
 * the static method, whose null check raises NullPointerException on a null result.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class VideoTrimmerFactory implements Factory<VideoTrimmer> {
  @Override
  public VideoTrimmer get() {
    return provideVideoTrimmer(module);
  }

  private final CoreModule module;

  public VideoTrimmerFactory(CoreModule module) {
    this.module = module;
  }

  public static VideoTrimmer provideVideoTrimmer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTrimmer());
  }
}
