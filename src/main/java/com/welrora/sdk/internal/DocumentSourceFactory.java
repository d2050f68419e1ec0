/*
 * Dagger factory that hands out the LocationAnalytics made by FlowModule.provideLocationAnalytics.
 * get and the static create and provideLocationAnalytics all work from the one module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the location scanner's LocationAnalytics from FlowModule.provideLocationAnalytics,
 * called on every get().
 */
public final class DocumentSourceFactory implements Factory<LocationAnalytics> {
  private final FlowModule module;

  public DocumentSourceFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public LocationAnalytics get() {
    return provideLocationAnalytics(module);
  }

  public static DocumentSourceFactory create(FlowModule module) {
    return new DocumentSourceFactory(module);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so null is never passed on.
   */
  public static LocationAnalytics provideLocationAnalytics(FlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationAnalytics());
  }
}
