/*
 * Produces a screen's CoroutineScope by passing a ViewModelStoreOwner to
 * ActivityModule.provideCoroutineScope. The owner is read from its provider at each get(), and a
 * null scope from the module throws NullPointerException instead of reaching callers.
 */
package com.welrora.sdk.internal;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ActivityModule module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  public CoroutineScopeFactory(ActivityModule module,
      Provider<ViewModelStoreOwner> ownerProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public CoroutineScope get() {
    return provide(module, ownerProvider.get());
  }

  public static CoroutineScopeFactory create(ActivityModule module,
      Provider<ViewModelStoreOwner> ownerProvider) {
    return new CoroutineScopeFactory(module, ownerProvider);
  }

  /**
   * The parameter named ownerProvider is the owner value itself, already taken from the provider.
   */
  public static CoroutineScope provide(ActivityModule module, ViewModelStoreOwner ownerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineScope(ownerProvider));
  }
}
