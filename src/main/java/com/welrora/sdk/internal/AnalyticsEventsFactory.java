/*
 * Makes AnalyticsEvents through its no-argument constructor; get and newInstance both return a
 * fresh object on each call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class AnalyticsEventsFactory implements Factory<AnalyticsEvents> {
  @Override
  public AnalyticsEvents get() {
    return newInstance();
  }

  public static AnalyticsEventsFactory instance() {
    return Holder.INSTANCE;
  }

  public static AnalyticsEvents newInstance() {
    return new AnalyticsEvents();
  }

  /**
   * This class is loaded on the first instance() call, so the shared factory exists only once
   * something asks for it.
   */
  private static final class Holder {
    private static final AnalyticsEventsFactory INSTANCE = new AnalyticsEventsFactory();
  }
}
