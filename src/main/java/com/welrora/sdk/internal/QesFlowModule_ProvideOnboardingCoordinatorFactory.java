/*
 * A Dagger factory builds the selfie intro's ScreenEventHandler from the module and six providers.
 * get() resolves all six in constructor order and hands the instances to the static
 * provideOnboardingCoordinator, the only place the module is called. The arguments are matched by
 * position: navigation listener, Validatable2, ClientConfig, SelfieIntroScreen, Configurable, then
 * Database.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the selfie intro's event handler from QesFlowModule.provideOnboardingCoordinator.
 */
public final class QesFlowModule_ProvideOnboardingCoordinatorFactory implements Factory<ScreenEventHandler> {
    private final QesFlowModule module;
    private final Provider<NavigationListener> onNavigationRequestedProvider;
    private final Provider<Validatable2> permissionCheckerProvider;
    /**
     * This provider yields a ClientConfig, which fills the module's analytics parameter.
     */
    private final Provider<ClientConfig> analyticsProvider;
    /**
     * This provider yields the SelfieIntroScreen passed as the module's stateProvider argument.
     */
    private final Provider<SelfieIntroScreen> stateProviderProvider;
    /**
     * This provider yields the Configurable passed as the backButtonHandler argument.
     */
    private final Provider<Configurable> backButtonHandlerProvider;
    /**
     * This provider yields a Database, the type QesFlowModule_ProvideDatabaseFactory supplies from
     * provideErrorPopupHandler. It becomes the errorPopupButtonHandler argument.
     */
    private final Provider<Database> errorPopupButtonHandlerProvider;

    /**
     * The constructor only stores its arguments, and no provider is read until get().
     */
    public QesFlowModule_ProvideOnboardingCoordinatorFactory(QesFlowModule module, Provider<NavigationListener> onNavigationRequestedProvider, Provider<Validatable2> permissionCheckerProvider, Provider<ClientConfig> analyticsProvider, Provider<SelfieIntroScreen> stateProviderProvider, Provider<Configurable> backButtonHandlerProvider, Provider<Database> errorPopupButtonHandlerProvider) {
        this.module = module;
        this.onNavigationRequestedProvider = onNavigationRequestedProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.analyticsProvider = analyticsProvider;
        this.stateProviderProvider = stateProviderProvider;
        this.backButtonHandlerProvider = backButtonHandlerProvider;
        this.errorPopupButtonHandlerProvider = errorPopupButtonHandlerProvider;
    }

    @Override // javax.inject.Provider
    public ScreenEventHandler get() {
        // Every provider is read on each call, in parameter order. No instance is kept here, so
        // reuse depends only on each provider's scoping.
        return provideOnboardingCoordinator(module, onNavigationRequestedProvider.get(), permissionCheckerProvider.get(), analyticsProvider.get(), stateProviderProvider.get(), backButtonHandlerProvider.get(), errorPopupButtonHandlerProvider.get());
    }

    /**
     * The static create() matches the constructor's parameter order exactly. Swapping two
     * providers of compatible types would wire the wrong dependency without any error.
     */
    public static QesFlowModule_ProvideOnboardingCoordinatorFactory create(QesFlowModule module, Provider<NavigationListener> onNavigationRequestedProvider, Provider<Validatable2> permissionCheckerProvider, Provider<ClientConfig> analyticsProvider, Provider<SelfieIntroScreen> stateProviderProvider, Provider<Configurable> backButtonHandlerProvider, Provider<Database> errorPopupButtonHandlerProvider) {
        return new QesFlowModule_ProvideOnboardingCoordinatorFactory(module, onNavigationRequestedProvider, permissionCheckerProvider, analyticsProvider, stateProviderProvider, backButtonHandlerProvider, errorPopupButtonHandlerProvider);
    }

    /**
     * This takes the same six instances get() resolves, so callers that already hold the
     * dependencies can build the handler without providers.
     */
    public static ScreenEventHandler provideOnboardingCoordinator(QesFlowModule module, NavigationListener onNavigationRequested, Validatable2 permissionChecker, ClientConfig analytics, SelfieIntroScreen stateProvider, Configurable backButtonHandler, Database errorPopupButtonHandler) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingCoordinator(onNavigationRequested, permissionChecker, analytics, stateProvider, backButtonHandler, errorPopupButtonHandler));
    }
}
