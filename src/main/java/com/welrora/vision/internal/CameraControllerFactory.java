/*
 * Builds the CameraController through CameraModule. get() resolves a CameraManager, a Handler and
 * a CameraInfoProvider from their providers and hands them to the static provideCameraController.
 * That method forwards them to the module's provideCamera2 and throws if the result is null. The
 * static method can also be called directly with ready instances, without going through the
 * providers. Nothing is cached here, so each get() returns whatever the module produces on that
 * call.
 */
package com.welrora.vision.internal;

import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.welrora.vision.internal.camera.CameraController;
import com.welrora.vision.internal.camera.CameraInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CameraControllerFactory implements Factory<CameraController> {
  private final CameraModule module;

  private final Provider<CameraManager> cameraManagerProvider;

  /**
   * Handler passed to the controller together with the manager; it is resolved on each get().
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<CameraInfoProvider> cameraInfoProvider;

  public CameraControllerFactory(CameraModule module,
      Provider<CameraManager> cameraManagerProvider, Provider<Handler> handlerProvider,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    this.module = module;
    this.cameraManagerProvider = cameraManagerProvider;
    this.handlerProvider = handlerProvider;
    this.cameraInfoProvider = cameraInfoProvider;
  }

  @Override
  public CameraController get() {
    // Dependencies are fetched in argument order: manager, then handler, then camera info.
    return provideCameraController(module, cameraManagerProvider.get(), handlerProvider.get(), cameraInfoProvider.get());
  }

  public static CameraControllerFactory create(CameraModule module,
      Provider<CameraManager> cameraManagerProvider, Provider<Handler> handlerProvider,
      Provider<CameraInfoProvider> cameraInfoProvider) {
    return new CameraControllerFactory(module, cameraManagerProvider, handlerProvider, cameraInfoProvider);
  }

  public static CameraController provideCameraController(CameraModule instance,
      CameraManager cameraManager, Handler handler, CameraInfoProvider cameraInfoProvider) {
    // The module method called is provideCamera2, not one named after the controller; a null
    // return becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideCamera2(cameraManager, handler, cameraInfoProvider));
  }
}
