/*
 * Supplies a ContentResolver from ActivityModule.provideContentResolver with no other input.
 * Nothing is cached: every get() calls the module again, and a null result throws
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final ActivityModule module;

  public ProvideContentResolverFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module);
  }

  public static ProvideContentResolverFactory create(ActivityModule module) {
    return new ProvideContentResolverFactory(module);
  }

  public static ContentResolver provideContentResolver(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver());
  }
}
