/*
 * Supplies QesIntroCoordinator to the dependency graph with no inputs. create() returns the
 * holder's single factory, and get() forwards to newInstance().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

/**
 * One shared, stateless factory, but each get() still builds a new QesIntroCoordinator.
 */
public final class IntroNavigationCoordinatorFactory implements Factory<QesIntroCoordinator> {
  public static IntroNavigationCoordinatorFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static QesIntroCoordinator newInstance() {
    return new QesIntroCoordinator();
  }

  @Override
  public QesIntroCoordinator get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE. JVM class
   * initialisation then makes the factory once, even with concurrent callers.
   */
  private static final class SingletonHolder {
    private static final IntroNavigationCoordinatorFactory INSTANCE = new IntroNavigationCoordinatorFactory();
  }
}
