/*
 * Builds a RepositoryNavigationCoordinator for Dagger by passing a FeatureToggle to
 * KycModule.provideNationalityRepository and rejecting a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryNavigationCoordinatorFactory implements Factory<RepositoryNavigationCoordinator> {
    private final KycModule module;
    private final Provider<FeatureToggle> featureToggleProvider;

    public RepositoryNavigationCoordinatorFactory(KycModule module, Provider<FeatureToggle> provider) {
        this.module = module;
        // Any Provider<FeatureToggle> fits here, FeatureToggleFactory included. With that factory
        // each get() below chains through both factories: ScannerComponent to FeatureToggle to
        // this coordinator.
        this.featureToggleProvider = provider;
    }

    @Override
    public RepositoryNavigationCoordinator get() {
        return provideRepositoryNavigationCoordinator(this.module, this.featureToggleProvider.get());
    }

    public static RepositoryNavigationCoordinatorFactory create(KycModule module, Provider<FeatureToggle> provider) {
        return new RepositoryNavigationCoordinatorFactory(module, provider);
    }

    public static RepositoryNavigationCoordinator provideRepositoryNavigationCoordinator(KycModule module, FeatureToggle featureToggle) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideNationalityRepository(featureToggle));
    }
}
