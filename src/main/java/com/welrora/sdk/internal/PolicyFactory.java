/*
 * Supplies a new Policy on every get(). The factory holds no state and is a single instance kept
 * in InstanceHolder, so create() always returns the same object.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class PolicyFactory implements Factory<Policy> {
  @Override
  public Policy get() {
    return providePolicy();
  }

  public static PolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Policy providePolicy() {
    return new Policy();
  }

  private static final class InstanceHolder {
    private static final PolicyFactory INSTANCE = new PolicyFactory();
  }
}
