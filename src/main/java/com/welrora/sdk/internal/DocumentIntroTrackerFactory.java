/*
 * Returns a freshly constructed DocumentIntroTracker on every get(); the factory itself is one
 * shared instance, created by the holder class the first time getInstance runs.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class DocumentIntroTrackerFactory implements Factory<DocumentIntroTracker> {
  public static DocumentIntroTrackerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DocumentIntroTracker newInstance() {
    return new DocumentIntroTracker();
  }

  @Override
  public DocumentIntroTracker get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final DocumentIntroTrackerFactory INSTANCE = new DocumentIntroTrackerFactory();
  }
}
