/*
 * Supplies a HandlerHandle from FlowModule.provideUiAnalytics with no other input. Every get()
 * asks the module again, and a null result throws NullPointerException rather than being returned.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUiAnalyticsFactory implements Factory<HandlerHandle> {
  private final FlowModule module;

  public ProvideUiAnalyticsFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public HandlerHandle get() {
    return provideUiAnalytics(module);
  }

  public static ProvideUiAnalyticsFactory create(FlowModule module) {
    return new ProvideUiAnalyticsFactory(module);
  }

  public static HandlerHandle provideUiAnalytics(FlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiAnalytics());
  }
}
