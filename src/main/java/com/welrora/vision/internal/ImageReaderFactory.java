/*
 * Supplies an Android ImageReader by passing a CameraInfoProvider to ScannerModule. Each get()
 * resolves the camera info provider and calls the module again, so repeated calls mean repeated
 * module calls. A null result raises NullPointerException.
 */
package com.welrora.vision.internal;

import android.media.ImageReader;

import com.welrora.vision.internal.camera.CameraInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ImageReaderFactory implements Factory<ImageReader> {
  private final ScannerModule module;

  /**
   * Camera information passed to the module when the reader is built.
   */
  private final Provider<CameraInfoProvider> cameraInfoProvider;

  public ImageReaderFactory(ScannerModule module,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    this.module = module;
    this.cameraInfoProvider = cameraInfoProvider;
  }

  @Override
  public ImageReader get() {
    return provideImageReader(module, cameraInfoProvider.get());
  }

  public static ImageReaderFactory create(ScannerModule module,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    return new ImageReaderFactory(module, cameraInfoProvider);
  }

  public static ImageReader provideImageReader(ScannerModule instance,
      CameraInfoProvider cameraInfoProvider) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideImageReader(cameraInfoProvider));
  }
}
