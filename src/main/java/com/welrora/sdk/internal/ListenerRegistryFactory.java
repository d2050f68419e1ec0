/*
 * Produces a ListenerRegistry by handing a ViewModelStoreOwner to
 * ActivityModule.provideListenerRegistry and rejecting a null result.
 */
package com.welrora.sdk.internal;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListenerRegistryFactory implements Factory<ListenerRegistry> {
    private final ActivityModule module;
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    public ListenerRegistryFactory(ActivityModule module, Provider<ViewModelStoreOwner> provider) {
        this.module = module;
        this.viewModelStoreOwnerProvider = provider;
    }

    @Override
    public ListenerRegistry get() {
        // DaggerAppComponents passes the activity component's DoubleCheck owner provider here. The
        // registry is therefore built from the same owner object that the coroutine scope factory
        // receives.
        return provideListenerRegistry(this.module, this.viewModelStoreOwnerProvider.get());
    }

    public static ListenerRegistryFactory create(ActivityModule module, Provider<ViewModelStoreOwner> provider) {
        return new ListenerRegistryFactory(module, provider);
    }

    public static ListenerRegistry provideListenerRegistry(ActivityModule module, ViewModelStoreOwner viewModelStoreOwner) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideListenerRegistry(viewModelStoreOwner));
    }
}
