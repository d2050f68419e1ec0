/*
 * Supplies a NavigationListener built by OrcaNavigationModule.provideCoordinatorListener from an
 * EventChannel. The channel is fetched from its provider on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNavigationListenerFactory implements Factory<NavigationListener> {
  private final OrcaNavigationModule module;

  private final Provider<EventChannel> eventChannelProvider;

  public ProvideNavigationListenerFactory(OrcaNavigationModule module, Provider<EventChannel> eventChannelProvider) {
    this.module = module;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public NavigationListener get() {
    return proxyProvideNavigationListener(module, eventChannelProvider.get());
  }

  public static ProvideNavigationListenerFactory create(OrcaNavigationModule module,
      Provider<EventChannel> eventChannelProvider) {
    return new ProvideNavigationListenerFactory(module, eventChannelProvider);
  }

  public static NavigationListener proxyProvideNavigationListener(OrcaNavigationModule instance,
      EventChannel eventChannel) {
    // The EventChannel is the module's only input. A null listener from the module raises a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCoordinatorListener(eventChannel));
  }
}
