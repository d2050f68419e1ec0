/*
 * Supplies Contacts from ServiceModule, built from a KycFlowConfig that is resolved from its
 * provider on every get(). No instance is cached, so each call can yield a new Contacts unless the
 * caller caches this factory.
 */
package com.welrora.sdk.internal;

import com.welrora.kyc.Contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsFactory implements Factory<Contacts> {
    private final ServiceModule module;
    private final Provider<KycFlowConfig> kycFlowConfigProvider;

    public ContactsFactory(ServiceModule serviceModule, Provider<KycFlowConfig> provider) {
        this.module = serviceModule;
        this.kycFlowConfigProvider = provider;
    }

    @Override // javax.inject.Provider
    public Contacts get() {
        return provideContacts(this.module, this.kycFlowConfigProvider.get());
    }

    public static ContactsFactory create(ServiceModule serviceModule, Provider<KycFlowConfig> provider) {
        return new ContactsFactory(serviceModule, provider);
    }

    /**
     * A null result from provideContacts becomes a NullPointerException.
     */
    public static Contacts provideContacts(ServiceModule serviceModule, KycFlowConfig kycFlowConfig) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideContacts(kycFlowConfig));
    }
}
