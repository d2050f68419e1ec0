/*
 * Returns a new DefaultHandle from its no-argument constructor on every get or newInstance call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class DefaultHandleFactory implements Factory<DefaultHandle> {
  @Override
  public DefaultHandle get() {
    return newInstance();
  }

  public static DefaultHandleFactory instance() {
    return Holder.INSTANCE;
  }

  public static DefaultHandle newInstance() {
    return new DefaultHandle();
  }

  /**
   * The JVM initializes this class on first use, so instance() gets one lazily created factory.
   */
  private static final class Holder {
    private static final DefaultHandleFactory INSTANCE = new DefaultHandleFactory();
  }
}
