/*
 * Builds a ContactsScreenModel from three injected dependencies: get pulls one value from each
 * provider and passes them to newInstance, which calls the model's constructor directly.
 */
package com.welrora.sdk.internal;

import com.welrora.kyc.Contacts;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ContactsScreenModelFactory implements Factory<ContactsScreenModel> {
    private final Provider<Contacts> contactsProvider;
    private final Provider<PhoneNumberFormatter> formatterProvider;
    private final Provider<List<ContactField>> fieldsProvider;

    public ContactsScreenModelFactory(Provider<Contacts> provider, Provider<PhoneNumberFormatter> provider2, Provider<List<ContactField>> provider3) {
        this.contactsProvider = provider;
        this.formatterProvider = provider2;
        this.fieldsProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ContactsScreenModel get() {
        // Java evaluates the arguments left to right, so the contacts, formatter and field-list
        // providers are read in that order, and every call constructs a new model.
        return newInstance(this.contactsProvider.get(), this.formatterProvider.get(), this.fieldsProvider.get());
    }

    public static ContactsScreenModelFactory create(Provider<Contacts> provider, Provider<PhoneNumberFormatter> provider2, Provider<List<ContactField>> provider3) {
        return new ContactsScreenModelFactory(provider, provider2, provider3);
    }

    /**
     * Usable without any provider when the three values are already in hand.
     */
    public static ContactsScreenModel newInstance(Contacts contacts, PhoneNumberFormatter formatter, List<ContactField> fields) {
        return new ContactsScreenModel(contacts, formatter, fields);
    }
}
