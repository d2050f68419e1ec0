/*
 * Creates a new QesNavigationCoordinator on each get() with its no-argument constructor. The
 * factory has no state, so create() hands out one shared instance from InstanceHolder, which is
 * initialised when that holder class is first used.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class QesNavigationCoordinatorFactory implements Factory<QesNavigationCoordinator> {
  @Override
  public QesNavigationCoordinator get() {
    return provideQesNavigationCoordinator();
  }

  public static QesNavigationCoordinatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QesNavigationCoordinator provideQesNavigationCoordinator() {
    return new QesNavigationCoordinator();
  }

  private static final class InstanceHolder {
    private static final QesNavigationCoordinatorFactory INSTANCE = new QesNavigationCoordinatorFactory();
  }
}
