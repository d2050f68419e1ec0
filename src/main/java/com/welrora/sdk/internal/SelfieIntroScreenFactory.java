/*
 * Supplies the SelfieIntroScreen returned by SelfieModule.provideSelfieIntroScreen, a type that
 * ScreenEventHandlerFactory also takes as an input; each get() asks the module again, and a null
 * throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieIntroScreenFactory implements Factory<SelfieIntroScreen> {
  private final SelfieModule module;

  public SelfieIntroScreenFactory(SelfieModule module) {
    this.module = module;
  }

  public static SelfieIntroScreen provideSelfieIntroScreen(SelfieModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieIntroScreen());
  }

  @Override
  public SelfieIntroScreen get() {
    return provideSelfieIntroScreen(module);
  }

  public static SelfieIntroScreenFactory create(SelfieModule module) {
    return new SelfieIntroScreenFactory(module);
  }
}
