/*
 * Creates a new LocationScannerTracker through its no-argument constructor on each get(), so no
 * two callers share one; getInstance returns the single factory held by the lazily loaded holder
 * class.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class LocationScannerTrackerFactory implements Factory<LocationScannerTracker> {
  public static LocationScannerTrackerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static LocationScannerTracker newInstance() {
    return new LocationScannerTracker();
  }

  @Override
  public LocationScannerTracker get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final LocationScannerTrackerFactory INSTANCE =
        new LocationScannerTrackerFactory();
  }
}
