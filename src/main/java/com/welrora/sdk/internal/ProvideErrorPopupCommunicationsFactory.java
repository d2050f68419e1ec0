/*
 * Supplies ErrorPopupCommunications from ChannelsModule.provideEventFlow(), with no other
 * dependencies. DaggerAppComponent2 wraps it in DoubleCheck, so there the module method runs once
 * per activity component.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideErrorPopupCommunicationsFactory implements Factory<ErrorPopupCommunications> {
  private final ChannelsModule channelsModule;

  public ProvideErrorPopupCommunicationsFactory(ChannelsModule channelsModule) {
    this.channelsModule = channelsModule;
  }

  public static ErrorPopupCommunications provideErrorPopupCommunications(ChannelsModule channelsModule) {
    // A null from provideEventFlow() throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(channelsModule.provideEventFlow());
  }

  @Override
  public ErrorPopupCommunications get() {
    return provideErrorPopupCommunications(channelsModule);
  }

  public static ProvideErrorPopupCommunicationsFactory create(ChannelsModule channelsModule) {
    return new ProvideErrorPopupCommunicationsFactory(channelsModule);
  }
}
