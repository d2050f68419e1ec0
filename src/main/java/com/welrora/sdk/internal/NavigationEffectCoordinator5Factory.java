/*
 * Builds a NavigationEffectCoordinator5 around a DocumentRepository, asking the provider for that
 * repository on each get() and passing it to the constructor. Unlike the factories without
 * dependencies, create() allocates a new factory on every call because each factory holds its own
 * provider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationEffectCoordinator5Factory implements Factory<NavigationEffectCoordinator5> {
    private final Provider<DocumentRepository> repositoryProvider;

    public NavigationEffectCoordinator5Factory(Provider<DocumentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NavigationEffectCoordinator5 get() {
        return newInstance(repositoryProvider.get());
    }

    public static NavigationEffectCoordinator5Factory create(Provider<DocumentRepository> repositoryProvider) {
        return new NavigationEffectCoordinator5Factory(repositoryProvider);
    }

    public static NavigationEffectCoordinator5 newInstance(DocumentRepository repository) {
        return new NavigationEffectCoordinator5(repository);
    }
}
