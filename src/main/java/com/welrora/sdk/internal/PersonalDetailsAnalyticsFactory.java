/*
 * Creates PersonalDetailsAnalytics with its no-argument constructor, a distinct object for each
 * get or newInstance call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class PersonalDetailsAnalyticsFactory implements Factory<PersonalDetailsAnalytics> {
  @Override
  public PersonalDetailsAnalytics get() {
    return newInstance();
  }

  public static PersonalDetailsAnalyticsFactory instance() {
    return Holder.INSTANCE;
  }

  public static PersonalDetailsAnalytics newInstance() {
    return new PersonalDetailsAnalytics();
  }

  /**
   * The JVM initializes this class lazily and once, when instance() first touches INSTANCE.
   */
  private static final class Holder {
    private static final PersonalDetailsAnalyticsFactory INSTANCE = new PersonalDetailsAnalyticsFactory();
  }
}
