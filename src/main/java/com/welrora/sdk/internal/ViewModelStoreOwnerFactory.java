/*
 * Exposes the ViewModelStoreOwner returned by ActivityModule.provideViewModelStoreOwner to
 * injection. get() forwards to the static proxy, which throws a NullPointerException if the module
 * returns null.
 */
package com.welrora.sdk.internal;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
  private final ActivityModule module;

  public ViewModelStoreOwnerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ViewModelStoreOwner get() {
    return proxyProvideViewModelStoreOwner(module);
  }

  public static ViewModelStoreOwnerFactory create(ActivityModule module) {
    return new ViewModelStoreOwnerFactory(module);
  }

  public static ViewModelStoreOwner proxyProvideViewModelStoreOwner(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelStoreOwner());
  }
}
