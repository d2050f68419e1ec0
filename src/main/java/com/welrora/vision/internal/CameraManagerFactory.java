/*
 * Obtains the Android CameraManager for the graph by passing a Context to CameraModule's
 * provideCameraManager. get() resolves the context on each call, and the static method rejects a
 * null result with NullPointerException.
 */
package com.welrora.vision.internal;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CameraManagerFactory implements Factory<CameraManager> {
  private final CameraModule module;

  /**
   * Context handed to the module on each get().
   */
  private final Provider<Context> contextProvider;

  public CameraManagerFactory(CameraModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraManager get() {
    return provideCameraManager(module, contextProvider.get());
  }

  public static CameraManagerFactory create(CameraModule module, Provider<Context> contextProvider) {
    return new CameraManagerFactory(module, contextProvider);
  }

  public static CameraManager provideCameraManager(CameraModule instance, Context context) {
    // A null manager from the module fails here with an exception instead of reaching camera code.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraManager(context));
  }
}
