/*
 * Supplies a DocumentBinder by passing a LocationAnalytics from its provider to
 * FlowModule.provideLocationBackHandler. The static proxy null-checks the result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationBackHandlerFactory implements Factory<DocumentBinder> {
  private final FlowModule module;

  private final Provider<LocationAnalytics> locationBackDelegateProvider;

  public ProvideLocationBackHandlerFactory(FlowModule module,
      Provider<LocationAnalytics> locationBackDelegateProvider) {
    this.module = module;
    this.locationBackDelegateProvider = locationBackDelegateProvider;
  }

  @Override
  public DocumentBinder get() {
    return proxyProvideLocationBackHandler(module, locationBackDelegateProvider.get());
  }

  public static ProvideLocationBackHandlerFactory create(FlowModule module,
      Provider<LocationAnalytics> locationBackDelegateProvider) {
    return new ProvideLocationBackHandlerFactory(module, locationBackDelegateProvider);
  }

  public static DocumentBinder proxyProvideLocationBackHandler(FlowModule instance,
      LocationAnalytics locationBackDelegate) {
    // The analytics provider is read again on every get(), and this class keeps no reference to
    // the binder. Whether one binder is shared therefore depends on the component's scoping or on
    // the module.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationBackHandler(locationBackDelegate));
  }
}
