/*
 * Dagger factory that turns five injected inputs into an Action by delegating to the module. get()
 * resolves each Provider and hands the values to the static provideAction, which generated
 * component code can also call directly with values it already holds.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the Action through KycModule.provideNfcPresenter from a view, a ScannerComponent, a
 * listener and a coroutine scope.
 */
public final class ActionFactory implements Factory<Action> {

    private final KycModule module;

    private final Provider<ActionView> viewProvider;

    private final Provider<ScannerComponent> nfcProvider;

    private final Provider<ActionListener> listenerProvider;

    private final Provider<CoroutineScope> scopeProvider;

    public ActionFactory(KycModule module, Provider<ActionView> viewProvider, Provider<ScannerComponent> nfcProvider, Provider<ActionListener> listenerProvider, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.nfcProvider = nfcProvider;
        this.listenerProvider = listenerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public Action get() {
        // The four providers are resolved in argument order on each call, so every input comes
        // from its own binding and its scoping, not from anything this factory keeps.
        return provideAction(this.module, this.viewProvider.get(), this.nfcProvider.get(), this.listenerProvider.get(), this.scopeProvider.get());
    }

    public static ActionFactory create(KycModule module, Provider<ActionView> viewProvider, Provider<ScannerComponent> nfcProvider, Provider<ActionListener> listenerProvider, Provider<CoroutineScope> scopeProvider) {
        return new ActionFactory(module, viewProvider, nfcProvider, listenerProvider, scopeProvider);
    }

    public static Action provideAction(KycModule module, ActionView view, ScannerComponent nfc, ActionListener listener, CoroutineScope scope) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null,
        // instead of letting null reach the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideNfcPresenter(view, nfc, listener, scope));
    }
}
