/*
 * Builds LoadingScreenTracker objects with their no-argument constructor, a new one for each get
 * or newInstance call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class LoadingScreenTrackerFactory implements Factory<LoadingScreenTracker> {
  @Override
  public LoadingScreenTracker get() {
    return newInstance();
  }

  public static LoadingScreenTrackerFactory instance() {
    return Holder.INSTANCE;
  }

  public static LoadingScreenTracker newInstance() {
    return new LoadingScreenTracker();
  }

  /**
   * This class is initialized once by the JVM, when instance() first reads INSTANCE, so the
   * factory is created lazily.
   */
  private static final class Holder {
    private static final LoadingScreenTrackerFactory INSTANCE = new LoadingScreenTrackerFactory();
  }
}
