/*
 * Supplies a MediaFileStore by passing a Context to CoreModule's provideVideoFilesManager; the
 * class and method names differ from the type they return. Each get() resolves the context again,
 * and a null module result raises NullPointerException.
 */
package com.welrora.vision.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VideoFilesManagerFactory implements Factory<MediaFileStore> {
  @Override
  public MediaFileStore get() {
    return provideVideoFilesManager(module, contextProvider.get());
  }

  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public VideoFilesManagerFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MediaFileStore provideVideoFilesManager(CoreModule instance, Context context) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFilesManager(context));
  }
}
