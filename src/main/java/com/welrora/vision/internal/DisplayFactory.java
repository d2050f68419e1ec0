/*
 * Supplies an Android Display from a Context through CameraModule. Every get() resolves the
 * context and asks the module again, and the static provideDisplay rejects a null result.
 * CameraInfoProviderFactory takes a Display as one of its inputs.
 */
package com.welrora.vision.internal;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DisplayFactory implements Factory<Display> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  public DisplayFactory(CameraModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    return provideDisplay(module, contextProvider.get());
  }

  public static DisplayFactory create(CameraModule module, Provider<Context> contextProvider) {
    return new DisplayFactory(module, contextProvider);
  }

  public static Display provideDisplay(CameraModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplay(context));
  }
}
