/*
 * Produces SummaryStepViewModel by calling QesFlowModule.provideUploadSummaryCoordinator with a
 * ConfirmationScreenEventHandler and a CoroutineScope, both resolved on each get(). The scope
 * comes from its own provider, so the module receives whatever scope the component binds, and this
 * factory neither launches nor cancels any work in it.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideSummaryStepViewModelFactory implements Factory<SummaryStepViewModel> {
    private final QesFlowModule module;

    private final Provider<ConfirmationScreenEventHandler> eventHandlerProvider;

    private final Provider<CoroutineScope> scopeProvider;

    public ProvideSummaryStepViewModelFactory(QesFlowModule module, Provider<ConfirmationScreenEventHandler> eventHandlerProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.eventHandlerProvider = eventHandlerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public SummaryStepViewModel get() {
        // The event handler is resolved first and the scope second, matching the parameter order
        // of provideUploadSummaryCoordinator.
        return provideSummaryStepViewModel(module, eventHandlerProvider.get(), scopeProvider.get());
    }

    public static ProvideSummaryStepViewModelFactory create(QesFlowModule module, Provider<ConfirmationScreenEventHandler> eventHandlerProvider, Provider<CoroutineScope> scopeProvider) {
        return new ProvideSummaryStepViewModelFactory(module, eventHandlerProvider, scopeProvider);
    }

    /**
     * A null from the module throws NullPointerException instead of being injected.
     */
    public static SummaryStepViewModel provideSummaryStepViewModel(QesFlowModule instance, ConfirmationScreenEventHandler eventHandler, CoroutineScope scope) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadSummaryCoordinator(eventHandler, scope));
    }
}
