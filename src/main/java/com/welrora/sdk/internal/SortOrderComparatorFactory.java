/*
 * Shares one factory instance held in a lazily loaded holder class, while get() and newInstance
 * build a new SortOrderComparator on every call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class SortOrderComparatorFactory implements Factory<SortOrderComparator> {
  @Override
  public SortOrderComparator get() {
    return newInstance();
  }

  public static SortOrderComparatorFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static SortOrderComparator newInstance() {
    return new SortOrderComparator();
  }

  /**
   * The JVM initialises this holder only when getInstance first touches it, which makes creating
   * the shared factory lazy and thread-safe.
   */
  private static final class SingletonHolder {
    private static final SortOrderComparatorFactory INSTANCE = new SortOrderComparatorFactory();
  }
}
