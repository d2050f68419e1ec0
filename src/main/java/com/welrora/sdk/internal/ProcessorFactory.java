/*
 * Builds a DocumentTypeStep around a DocumentComparator taken from the provider at each get();
 * nothing is cached.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<DocumentTypeStep> {
    private final Provider<DocumentComparator> documentComparatorProvider;

    public ProcessorFactory(Provider<DocumentComparator> provider) {
        this.documentComparatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public DocumentTypeStep get() {
        return newInstance(this.documentComparatorProvider.get());
    }

    public static ProcessorFactory create(Provider<DocumentComparator> provider) {
        return new ProcessorFactory(provider);
    }

    /**
     * Callers already holding a comparator can skip the provider; it goes straight to the
     * DocumentTypeStep constructor.
     */
    public static DocumentTypeStep newInstance(DocumentComparator documentComparator) {
        return new DocumentTypeStep(documentComparator);
    }
}
