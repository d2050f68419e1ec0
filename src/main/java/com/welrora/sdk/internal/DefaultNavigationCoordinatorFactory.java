/*
 * Hands out a new DefaultNavigationCoordinator, built with its no-argument constructor, on every
 * get() or newInstance() call; getInstance returns one shared factory created lazily on first use.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class DefaultNavigationCoordinatorFactory implements Factory<DefaultNavigationCoordinator> {
  public static DefaultNavigationCoordinatorFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DefaultNavigationCoordinator newInstance() {
    return new DefaultNavigationCoordinator();
  }

  @Override
  public DefaultNavigationCoordinator get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final DefaultNavigationCoordinatorFactory INSTANCE =
        new DefaultNavigationCoordinatorFactory();
  }
}
