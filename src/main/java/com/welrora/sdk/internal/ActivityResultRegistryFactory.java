/*
 * A Dagger factory for the activity result registry: get() and the static
 * provideActivityResultRegistry both ask ActivityModule on each call, so no registry is held here.
 */
package com.welrora.sdk.internal;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the host activity's ActivityResultRegistry held by ActivityModule.
 */
public final class ActivityResultRegistryFactory implements Factory<ActivityResultRegistry> {
  private final ActivityModule module;

  public ActivityResultRegistryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivityResultRegistry get() {
    return provideActivityResultRegistry(module);
  }

  public static ActivityResultRegistryFactory create(ActivityModule module) {
    return new ActivityResultRegistryFactory(module);
  }

  public static ActivityResultRegistry provideActivityResultRegistry(ActivityModule module) {
    // Dagger's check turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideActivityResultRegistry());
  }
}
