/*
 * Supplies a LocalizedDateFormatter2 from ActivityModule.provideLocalizedDateFormatter; get()
 * calls the module on each invocation without caching, and a null return throws
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalizedDateFormatterFactory implements Factory<LocalizedDateFormatter2> {
  private final ActivityModule module;

  public LocalizedDateFormatterFactory(ActivityModule module) {
    this.module = module;
  }

  public static LocalizedDateFormatter2 provideLocalizedDateFormatter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizedDateFormatter());
  }

  @Override
  public LocalizedDateFormatter2 get() {
    return provideLocalizedDateFormatter(module);
  }

  public static LocalizedDateFormatterFactory create(ActivityModule module) {
    return new LocalizedDateFormatterFactory(module);
  }
}
