/*
 * Creates a NavigationEffectMapper2 through its no-argument constructor on each get or newInstance
 * call; nothing is reused.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationEffectMapper2Factory implements Factory<NavigationEffectMapper2> {
  @Override
  public NavigationEffectMapper2 get() {
    return newInstance();
  }

  public static NavigationEffectMapper2Factory instance() {
    return Holder.INSTANCE;
  }

  public static NavigationEffectMapper2 newInstance() {
    return new NavigationEffectMapper2();
  }

  /**
   * Initialized once, on first access from instance(), which gives a single lazily built factory.
   */
  private static final class Holder {
    private static final NavigationEffectMapper2Factory INSTANCE = new NavigationEffectMapper2Factory();
  }
}
