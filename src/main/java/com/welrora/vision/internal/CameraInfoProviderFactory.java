/*
 * Produces a CameraInfoProvider from a CameraManager, the current Display and a
 * ScannerDisplayConfig by delegating to CameraModule. get() resolves the three providers in that
 * order and passes them to the static provideCameraInfoProvider, which requires a non-null module
 * result. Other factories in this package take a CameraInfoProvider provider as input, including
 * those for the camera controller, the image reader and VisionInfo.
 */
package com.welrora.vision.internal;

import android.hardware.camera2.CameraManager;
import android.view.Display;

import com.welrora.vision.internal.camera.CameraInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CameraInfoProviderFactory implements Factory<CameraInfoProvider> {
  private final CameraModule module;

  private final Provider<CameraManager> cameraManagerProvider;

  private final Provider<Display> displayProvider;

  /**
   * Display configuration for the scanner, handed unchanged to the module.
   */
  private final Provider<ScannerDisplayConfig> scannerDisplayConfigProvider;

  public CameraInfoProviderFactory(CameraModule module,
      Provider<CameraManager> cameraManagerProvider, Provider<Display> displayProvider,
      Provider<ScannerDisplayConfig> scannerDisplayConfigProvider) {
    this.module = module;
    this.cameraManagerProvider = cameraManagerProvider;
    this.displayProvider = displayProvider;
    this.scannerDisplayConfigProvider = scannerDisplayConfigProvider;
  }

  @Override
  public CameraInfoProvider get() {
    // Each call resolves the manager, the display and the config afresh.
    return provideCameraInfoProvider(module, cameraManagerProvider.get(), displayProvider.get(), scannerDisplayConfigProvider.get());
  }

  public static CameraInfoProviderFactory create(CameraModule module,
      Provider<CameraManager> cameraManagerProvider, Provider<Display> displayProvider,
      Provider<ScannerDisplayConfig> scannerDisplayConfigProvider) {
    return new CameraInfoProviderFactory(module, cameraManagerProvider, displayProvider, scannerDisplayConfigProvider);
  }

  public static CameraInfoProvider provideCameraInfoProvider(CameraModule instance,
      CameraManager cameraManager, Display display,
      ScannerDisplayConfig scannerDisplayConfig) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraInfoProvider(cameraManager, display, scannerDisplayConfig));
  }
}
