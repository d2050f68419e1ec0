/*
 * Supplies ConfirmationScreenEventHandler objects through Dagger's Factory interface, building a
 * new handler with its no-argument constructor on every get() or newInstance() call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class ConfirmationScreenEventHandlerFactory implements Factory<ConfirmationScreenEventHandler> {
  public static ConfirmationScreenEventHandlerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ConfirmationScreenEventHandler newInstance() {
    return new ConfirmationScreenEventHandler();
  }

  @Override
  public ConfirmationScreenEventHandler get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder only when getInstance first reads INSTANCE, so the shared
   * factory is created lazily without explicit locking.
   */
  private static final class SingletonHolder {
    private static final ConfirmationScreenEventHandlerFactory INSTANCE =
        new ConfirmationScreenEventHandlerFactory();
  }
}
