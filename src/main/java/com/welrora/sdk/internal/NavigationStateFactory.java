package com.welrora.sdk.internal;

import dagger.internal.Factory;

/**
 * One shared, stateless factory, but each get() still builds a new Registry.
 */
public final class NavigationStateFactory implements Factory<Registry> {
  public static NavigationStateFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static Registry newInstance() {
    return new Registry();
  }

  @Override
  public Registry get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final NavigationStateFactory INSTANCE = new NavigationStateFactory();
  }
}
