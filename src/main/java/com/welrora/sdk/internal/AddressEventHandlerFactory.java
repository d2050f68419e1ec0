/*
 * Creates AddressEventHandler objects with their no-argument constructor, returning a new one on
 * every get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class AddressEventHandlerFactory implements Factory<AddressEventHandler> {
  @Override
  public AddressEventHandler get() {
    return newInstance();
  }

  public static AddressEventHandlerFactory instance() {
    return Holder.INSTANCE;
  }

  public static AddressEventHandler newInstance() {
    return new AddressEventHandler();
  }

  /**
   * The JVM initializes this class once, on the first instance() call, which creates the single
   * shared factory.
   */
  private static final class Holder {
    private static final AddressEventHandlerFactory INSTANCE = new AddressEventHandlerFactory();
  }
}
