/*
 * Supplies VisionInfo by passing a CameraInfoProvider to VisionModule. get() resolves the camera
 * info provider on each call, create() only wraps the constructor, and the static
 * provideVisionInfo rejects a null module result. Both preview calculator factories and the manual
 * MRZ extractor factory take VisionInfo as an input.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.CameraInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VisionInfoFactory implements Factory<VisionInfo> {
  private final VisionModule module;

  private final Provider<CameraInfoProvider> cameraInfoProvider;

  public VisionInfoFactory(VisionModule module,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    this.module = module;
    this.cameraInfoProvider = cameraInfoProvider;
  }

  @Override
  public VisionInfo get() {
    return provideVisionInfo(module, cameraInfoProvider.get());
  }

  public static VisionInfoFactory create(VisionModule module,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    return new VisionInfoFactory(module, cameraInfoProvider);
  }

  public static VisionInfo provideVisionInfo(VisionModule instance,
      CameraInfoProvider cameraInfoProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVisionInfo(cameraInfoProvider));
  }
}
