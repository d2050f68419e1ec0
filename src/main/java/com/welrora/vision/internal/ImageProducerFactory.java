/*
 * Supplies an ImageProducer by passing a CameraController to VisionModule. get() resolves the
 * controller on each call, and the static provideImageProducer rejects a null module result.
 * create() only wraps the constructor.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.CameraController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ImageProducerFactory implements Factory<ImageProducer> {
  private final VisionModule module;

  /**
   * Provider of the camera controller that is passed to the module.
   */
  private final Provider<CameraController> cameraProvider;

  public ImageProducerFactory(VisionModule module,
      Provider<CameraController> cameraProvider) {
    this.module = module;
    this.cameraProvider = cameraProvider;
  }

  @Override
  public ImageProducer get() {
    return provideImageProducer(module, cameraProvider.get());
  }

  public static ImageProducerFactory create(VisionModule module,
      Provider<CameraController> cameraProvider) {
    return new ImageProducerFactory(module, cameraProvider);
  }

  public static ImageProducer provideImageProducer(VisionModule instance,
      CameraController camera) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageProducer(camera));
  }
}
