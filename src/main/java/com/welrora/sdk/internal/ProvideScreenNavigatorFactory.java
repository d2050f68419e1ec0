package com.welrora.sdk.internal;

import androidx.navigation.NavHostController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a NavHostController in a NavigationController. The controller is resolved at each get(), so
 * each navigator uses the controller its provider returns at that moment.
 */
public final class ProvideScreenNavigatorFactory implements Factory<NavigationController> {
    private final OrcaNavigationModule module;
    private final Provider<NavHostController> controllerProvider;

    public ProvideScreenNavigatorFactory(OrcaNavigationModule navigationModule, Provider<NavHostController> provider) {
        this.module = navigationModule;
        this.controllerProvider = provider;
    }

    @Override // javax.inject.Provider
    public NavigationController get() {
        return provideScreenNavigator(this.module, this.controllerProvider.get());
    }

    public static ProvideScreenNavigatorFactory create(OrcaNavigationModule navigationModule, Provider<NavHostController> provider) {
        return new ProvideScreenNavigatorFactory(navigationModule, provider);
    }

    /**
     * Null from the module throws NullPointerException.
     */
    public static NavigationController provideScreenNavigator(OrcaNavigationModule navigationModule, NavHostController controller) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideNavigator(controller));
    }
}
