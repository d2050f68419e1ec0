/*
 * Supplies a CameraFocusManager by combining a CameraController and a CoroutineContext through
 * CameraModule. get() resolves the controller first and the context second, then calls the static
 * provideCameraFocusManager. That method delegates to the module and throws NullPointerException
 * on a null result. The controller comes from a provider, so whether it is shared with other
 * consumers depends on how that provider is bound, not on this class.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.CameraController;
import com.welrora.vision.internal.camera.CameraFocusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class CameraFocusManagerFactory implements Factory<CameraFocusManager> {
  private final CameraModule module;

  /**
   * Provider of the controller that is passed to the focus manager.
   */
  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public CameraFocusManagerFactory(CameraModule module,
      Provider<CameraController> cameraControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.cameraControllerProvider = cameraControllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CameraFocusManager get() {
    return provideCameraFocusManager(module, cameraControllerProvider.get(), coroutineContextProvider.get());
  }

  public static CameraFocusManagerFactory create(CameraModule module,
      Provider<CameraController> cameraControllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new CameraFocusManagerFactory(module, cameraControllerProvider, coroutineContextProvider);
  }

  public static CameraFocusManager provideCameraFocusManager(CameraModule instance,
      CameraController cameraController, CoroutineContext coroutineContext) {
    // A null result from the module is turned into an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraFocusManager(cameraController, coroutineContext));
  }
}
