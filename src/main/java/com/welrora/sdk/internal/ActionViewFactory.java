/*
 * Supplies ActionView values by calling the stored KycModule's provideNfcStateProvider on every
 * get call, with nothing cached between calls.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionViewFactory implements Factory<ActionView> {
  private final KycModule module;

  public ActionViewFactory(KycModule module) {
    this.module = module;
  }

  @Override
  public ActionView get() {
    return provideActionView(module);
  }

  public static ActionViewFactory create(KycModule module) {
    return new ActionViewFactory(module);
  }

  public static ActionView provideActionView(KycModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcStateProvider());
  }
}
