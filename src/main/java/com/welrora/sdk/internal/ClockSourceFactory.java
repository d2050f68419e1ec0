package com.welrora.sdk.internal;

import dagger.internal.Factory;

/**
 * One shared, stateless factory, but each get() still builds a new ClockSource.
 */
public final class ClockSourceFactory implements Factory<ClockSource> {
  public static ClockSourceFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ClockSource newInstance() {
    return new ClockSource();
  }

  @Override
  public ClockSource get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final ClockSourceFactory INSTANCE = new ClockSourceFactory();
  }
}
