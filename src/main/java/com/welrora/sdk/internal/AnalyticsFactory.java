/*
 * Supplies Analytics from ChannelsModule.provideHandler and throws NullPointerException if the
 * module returns null; get() keeps nothing, so each call asks the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<Analytics> {
  private final ChannelsModule module;

  public AnalyticsFactory(ChannelsModule module) {
    this.module = module;
  }

  public static Analytics provideAnalytics(ChannelsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module);
  }

  public static AnalyticsFactory create(ChannelsModule module) {
    return new AnalyticsFactory(module);
  }
}
