/*
 * Builds a RepositoryEventHandler by passing a TinIntroPresenter and a NavigationListener, both
 * resolved on each get(), to TinFlowModule.provideTinFlowPresenter. The constructor only stores
 * the module and the two providers, so neither dependency is created before get() runs.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryEventHandlerFactory implements Factory<RepositoryEventHandler> {
    private final TinFlowModule module;

    private final Provider<TinIntroPresenter> presenterProvider;

    private final Provider<NavigationListener> navigationListenerProvider;

    public ProvideRepositoryEventHandlerFactory(TinFlowModule module, Provider<TinIntroPresenter> presenterProvider, Provider<NavigationListener> navigationListenerProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.navigationListenerProvider = navigationListenerProvider;
    }

    @Override
    public RepositoryEventHandler get() {
        // The presenter is resolved before the navigation listener; if either provider throws, the
        // module is never called.
        return provideRepositoryEventHandler(module, presenterProvider.get(), navigationListenerProvider.get());
    }

    public static ProvideRepositoryEventHandlerFactory create(TinFlowModule module, Provider<TinIntroPresenter> presenterProvider, Provider<NavigationListener> navigationListenerProvider) {
        return new ProvideRepositoryEventHandlerFactory(module, presenterProvider, navigationListenerProvider);
    }

    /**
     * A null from provideTinFlowPresenter throws NullPointerException here, so the injected
     * handler is never null.
     */
    public static RepositoryEventHandler provideRepositoryEventHandler(TinFlowModule instance, TinIntroPresenter presenter, NavigationListener navigationListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideTinFlowPresenter(presenter, navigationListener));
    }
}
