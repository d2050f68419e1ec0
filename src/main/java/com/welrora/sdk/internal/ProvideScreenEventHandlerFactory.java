/*
 * Builds a ScreenEventHandler through FlowModule.provideBackPressViewModel, which needs six
 * collaborators: a NavigationListener, a Validatable2, a ClientConfig, a SelfieIntroScreen, a
 * Configurable and a Database. Each is held as a provider and resolved only inside get(), which
 * then calls the static provideScreenEventHandler. That method can also be called directly with
 * instances already in hand, and it rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenEventHandlerFactory implements Factory<ScreenEventHandler> {
    private final FlowModule module;
    private final Provider<NavigationListener> navigationListenerProvider;
    private final Provider<Validatable2> validatableProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<SelfieIntroScreen> selfieIntroScreenProvider;
    private final Provider<Configurable> configurableProvider;
    private final Provider<Database> databaseProvider;

    /**
     * The provider arguments map one to one onto the fields; create() forwards them in this same
     * order and the static method's parameters follow it too, so a new dependency has to be added
     * in all three places and in get().
     */
    public ProvideScreenEventHandlerFactory(FlowModule flowModule, Provider<NavigationListener> navigationListenerProvider, Provider<Validatable2> validatableProvider, Provider<ClientConfig> clientConfigProvider, Provider<SelfieIntroScreen> selfieIntroScreenProvider, Provider<Configurable> configurableProvider, Provider<Database> databaseProvider) {
        this.module = flowModule;
        this.navigationListenerProvider = navigationListenerProvider;
        this.validatableProvider = validatableProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.selfieIntroScreenProvider = selfieIntroScreenProvider;
        this.configurableProvider = configurableProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public ScreenEventHandler get() {
        // Java evaluates these calls left to right, so navigationListenerProvider is resolved
        // first and databaseProvider last; an exception from one stops the rest and no handler is
        // built.
        return provideScreenEventHandler(this.module, this.navigationListenerProvider.get(), this.validatableProvider.get(), this.clientConfigProvider.get(), this.selfieIntroScreenProvider.get(), this.configurableProvider.get(), this.databaseProvider.get());
    }

    public static ProvideScreenEventHandlerFactory create(FlowModule flowModule, Provider<NavigationListener> navigationListenerProvider, Provider<Validatable2> validatableProvider, Provider<ClientConfig> clientConfigProvider, Provider<SelfieIntroScreen> selfieIntroScreenProvider, Provider<Configurable> configurableProvider, Provider<Database> databaseProvider) {
        return new ProvideScreenEventHandlerFactory(flowModule, navigationListenerProvider, validatableProvider, clientConfigProvider, selfieIntroScreenProvider, configurableProvider, databaseProvider);
    }

    public static ScreenEventHandler provideScreenEventHandler(FlowModule flowModule, NavigationListener navigationListener, Validatable2 validatable2, ClientConfig clientConfig, SelfieIntroScreen selfieIntroScreen, Configurable configurable, Database database) {
        // A new handler is built on each get(); checkNotNullFromProvides throws
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(flowModule.provideBackPressViewModel(navigationListener, validatable2, clientConfig, selfieIntroScreen, configurable, database));
    }
}
