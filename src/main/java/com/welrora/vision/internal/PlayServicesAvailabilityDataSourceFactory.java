/*
 * Supplies a PlayServicesAvailabilityDataSource by passing a Context to CoreModule. get() is
 * declared before the fields but reads them as usual, because it only runs after construction. It
 * resolves the context on each call, and the static method rejects a null module result with
 * NullPointerException.
 */
package com.welrora.vision.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PlayServicesAvailabilityDataSourceFactory implements Factory<PlayServicesAvailabilityDataSource> {
  @Override
  public PlayServicesAvailabilityDataSource get() {
    return providesPlayServicesAvailabilityDataSource(module, contextProvider.get());
  }

  private final CoreModule module;

  /**
   * Context provider, resolved anew each time get() runs.
   */
  private final Provider<Context> contextProvider;

  public PlayServicesAvailabilityDataSourceFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlayServicesAvailabilityDataSource providesPlayServicesAvailabilityDataSource(
      CoreModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayServicesAvailabilityDataSource(context));
  }
}
