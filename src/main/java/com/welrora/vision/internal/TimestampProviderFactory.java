/*
 * Supplies a TimestampProvider from CoreModule with no inputs. get() delegates to the static
 * method, which turns a null module result into a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class TimestampProviderFactory implements Factory<TimestampProvider> {
  @Override
  public TimestampProvider get() {
    return provideTimestampProvider(module);
  }

  private final CoreModule module;

  public TimestampProviderFactory(CoreModule module) {
    this.module = module;
  }

  /**
   * Can be used directly with a module instance.
   */
  public static TimestampProvider provideTimestampProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampProvider());
  }
}
