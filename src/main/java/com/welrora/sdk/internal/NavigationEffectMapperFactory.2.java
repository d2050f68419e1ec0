package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class NavigationEffectMapperFactory implements Factory<NavigationEffectMapper> {
  @Override
  public NavigationEffectMapper get() {
    return newInstance();
  }

  /**
   * One lazily created factory is shared. It has no fields, so sharing is harmless.
   */
  public static NavigationEffectMapperFactory instance() {
    return Holder.INSTANCE;
  }

  /**
   * Each call returns a separate mapper.
   */
  public static NavigationEffectMapper newInstance() {
    return new NavigationEffectMapper();
  }

  private static final class Holder {
    private static final NavigationEffectMapperFactory INSTANCE = new NavigationEffectMapperFactory();
  }
}
