/*
 * Obtains the EventChannel binding from OrcaNavigationModule.provideCoordinatorActor, feeding it a
 * KycFlowNavigator and a CoroutineScope taken from providers. The constructor and create only
 * store the module and providers; nothing is resolved until get runs.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideCoordinatorActorFactory implements Factory<EventChannel> {
    private final OrcaNavigationModule module;
    private final Provider<KycFlowNavigator> navigatorProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public ProvideCoordinatorActorFactory(OrcaNavigationModule navigationModule, Provider<KycFlowNavigator> provider, Provider<CoroutineScope> provider2) {
        this.module = navigationModule;
        this.navigatorProvider = provider;
        this.scopeProvider = provider2;
    }

    @Override // javax.inject.Provider
    public EventChannel get() {
        // Navigator first, then scope: both providers are read on each call, and the module builds
        // the channel from those two values.
        return provideCoordinatorActor(this.module, this.navigatorProvider.get(), this.scopeProvider.get());
    }

    public static ProvideCoordinatorActorFactory create(OrcaNavigationModule navigationModule, Provider<KycFlowNavigator> provider, Provider<CoroutineScope> provider2) {
        return new ProvideCoordinatorActorFactory(navigationModule, provider, provider2);
    }

    public static EventChannel provideCoordinatorActor(OrcaNavigationModule navigationModule, KycFlowNavigator kycFlowNavigator, CoroutineScope coroutineScope) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null channel.
        return Preconditions.checkNotNullFromProvides(navigationModule.provideCoordinatorActor(kycFlowNavigator, coroutineScope));
    }
}
