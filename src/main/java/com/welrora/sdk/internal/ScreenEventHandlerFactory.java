/*
 * Supplies a ScreenEventHandler from SelfieModule.provideScreenEventHandler, combining a
 * navigation listener, a Validatable2, client configuration, the selfie intro screen, a
 * Configurable and a Database. get() resolves the six providers in parameter order on every call
 * and hands them to the static method, which throws NullPointerException if the module returns
 * null. The SelfieIntroScreen type is also what SelfieIntroScreenFactory supplies from the same
 * module type.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenEventHandlerFactory implements Factory<ScreenEventHandler> {
  private final SelfieModule module;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<Validatable2> validatableProvider;

  private final Provider<ClientConfig> clientConfigProvider;

  private final Provider<SelfieIntroScreen> selfieIntroScreenProvider;

  private final Provider<Configurable> configurableProvider;

  private final Provider<Database> databaseProvider;

  public ScreenEventHandlerFactory(SelfieModule module,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<Validatable2> validatableProvider, Provider<ClientConfig> clientConfigProvider,
      Provider<SelfieIntroScreen> selfieIntroScreenProvider,
      Provider<Configurable> configurableProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.navigationListenerProvider = navigationListenerProvider;
    this.validatableProvider = validatableProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.selfieIntroScreenProvider = selfieIntroScreenProvider;
    this.configurableProvider = configurableProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScreenEventHandler get() {
    // The resolution order is navigation listener, validatable, client config, intro screen,
    // configurable, database; if one provider fails, the remaining providers and the module call
    // are skipped.
    return provideScreenEventHandler(module, navigationListenerProvider.get(), validatableProvider.get(), clientConfigProvider.get(), selfieIntroScreenProvider.get(), configurableProvider.get(), databaseProvider.get());
  }

  public static ScreenEventHandlerFactory create(SelfieModule module,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<Validatable2> validatableProvider, Provider<ClientConfig> clientConfigProvider,
      Provider<SelfieIntroScreen> selfieIntroScreenProvider,
      Provider<Configurable> configurableProvider, Provider<Database> databaseProvider) {
    return new ScreenEventHandlerFactory(module, navigationListenerProvider, validatableProvider, clientConfigProvider, selfieIntroScreenProvider, configurableProvider, databaseProvider);
  }

  public static ScreenEventHandler provideScreenEventHandler(SelfieModule module,
      NavigationListener navigationListener, Validatable2 validatable, ClientConfig clientConfig,
      SelfieIntroScreen selfieIntroScreen, Configurable configurable, Database database) {
    // Takes the six dependencies directly, so a caller that already holds them can build the
    // handler without a factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideScreenEventHandler(navigationListener, validatable, clientConfig, selfieIntroScreen, configurable, database));
  }
}
