/*
 * Shares one factory instance held in a lazily loaded holder class, while get() and newInstance
 * build a new TinIntroPresenter on every call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

public final class TinIntroPresenterFactory implements Factory<TinIntroPresenter> {
  @Override
  public TinIntroPresenter get() {
    return newInstance();
  }

  public static TinIntroPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static TinIntroPresenter newInstance() {
    return new TinIntroPresenter();
  }

  /**
   * The JVM initialises this holder only when getInstance first touches it, which makes creating
   * the shared factory lazy and thread-safe.
   */
  private static final class SingletonHolder {
    private static final TinIntroPresenterFactory INSTANCE = new TinIntroPresenterFactory();
  }
}
