/*
 * Dagger factory for TinFlowPresenter that stores a TinFlowModule and six Providers and leaves
 * construction to the module through the static provideFlowController. get() resolves the
 * providers in declaration order and passes the values positionally, so TinAnalytics, FlowState,
 * TinDetailsCallback, NavigationListener, TinLookup and CoroutineScope reach the module method in
 * that order.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates the TinFlowPresenter through TinFlowModule.provideTinPresenter. All six dependencies
 * are pulled from their providers again on every get().
 */
public final class FlowControllerFactory implements Factory<TinFlowPresenter> {

    private final TinFlowModule module;

    /**
     * Each provider field pairs with the module parameter in the same position; the type, not the
     * field name, decides which binding is used.
     */
    private final Provider<TinAnalytics> viewModelProvider;

    private final Provider<FlowState> stateProvider;

    private final Provider<TinDetailsCallback> navigatorProvider;

    private final Provider<NavigationListener> eventProvider;

    private final Provider<TinLookup> repositoryProvider;

    /**
     * The scope is handed to the presenter as is; this factory never launches or cancels work in
     * it.
     */
    private final Provider<CoroutineScope> scopeProvider;

    public FlowControllerFactory(TinFlowModule module, Provider<TinAnalytics> viewModelProvider, Provider<FlowState> stateProvider, Provider<TinDetailsCallback> navigatorProvider, Provider<NavigationListener> eventProvider, Provider<TinLookup> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventProvider = eventProvider;
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public TinFlowPresenter get() {
        return provideFlowController(this.module, this.viewModelProvider.get(), this.stateProvider.get(), this.navigatorProvider.get(), this.eventProvider.get(), this.repositoryProvider.get(), this.scopeProvider.get());
    }

    /**
     * create() only wraps the arguments; no provider is resolved until get() runs.
     */
    public static FlowControllerFactory create(TinFlowModule module, Provider<TinAnalytics> viewModelProvider, Provider<FlowState> stateProvider, Provider<TinDetailsCallback> navigatorProvider, Provider<NavigationListener> eventProvider, Provider<TinLookup> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
        return new FlowControllerFactory(module, viewModelProvider, stateProvider, navigatorProvider, eventProvider, repositoryProvider, scopeProvider);
    }

    public static TinFlowPresenter provideFlowController(TinFlowModule module, TinAnalytics viewModel, FlowState state, TinDetailsCallback navigator, NavigationListener event, TinLookup repository, CoroutineScope scope) {
        // If provideTinPresenter returns null, checkNotNullFromProvides throws a
        // NullPointerException before the presenter reaches its injection site.
        return Preconditions.checkNotNullFromProvides(module.provideTinPresenter(viewModel, state, navigator, event, repository, scope));
    }
}
