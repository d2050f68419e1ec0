/*
 * Turns FlowModule.provideCcrFlow into a Dagger factory for NavigationCoordinator, feeding it a
 * CcrFlowDataBundle taken from a provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationCoordinatorFactory implements Factory<NavigationCoordinator> {
    private final Provider<CcrFlowDataBundle> ccrFlowDataBundleProvider;
    private final FlowModule module;

    public NavigationCoordinatorFactory(FlowModule module, Provider<CcrFlowDataBundle> provider) {
        this.module = module;
        this.ccrFlowDataBundleProvider = provider;
    }

    @Override
    public NavigationCoordinator get() {
        // Each call fetches the bundle again and asks the module for a coordinator. Only a caching
        // wrapper makes the result single.
        return provideNavigationCoordinator(this.module, this.ccrFlowDataBundleProvider.get());
    }

    public static NavigationCoordinatorFactory create(FlowModule module, Provider<CcrFlowDataBundle> provider) {
        return new NavigationCoordinatorFactory(module, provider);
    }

    public static NavigationCoordinator provideNavigationCoordinator(FlowModule module, CcrFlowDataBundle ccrFlowDataBundle) {
        // A null from provideCcrFlow throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideCcrFlow(ccrFlowDataBundle));
    }
}
