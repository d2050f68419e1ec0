/*
 * Supplies the ErrorPopupPresenter obtained from ChannelsModule.provideSender, calling the module
 * on every get(); DaggerAppComponent wraps this factory in DoubleCheck, so each screen component
 * asks only once.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorPopupPresenterFactory implements Factory<ErrorPopupPresenter> {
  private final ChannelsModule module;

  public ErrorPopupPresenterFactory(ChannelsModule module) {
    this.module = module;
  }

  public static ErrorPopupPresenter provide(ChannelsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSender());
  }

  @Override
  public ErrorPopupPresenter get() {
    return provide(module);
  }

  public static ErrorPopupPresenterFactory create(ChannelsModule module) {
    return new ErrorPopupPresenterFactory(module);
  }
}
