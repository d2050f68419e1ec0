/*
 * Dagger factory with a single module field; get() and the static provideDocumentSource both end
 * in the module call, and the static form lets the component skip creating a factory instance.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FlavorProvider from DocumentModule.provideDocumentSource, consulting the module on every
 * get().
 */
public final class StorageDirFactory implements Factory<FlavorProvider> {

    private final DocumentModule container;

    public StorageDirFactory(DocumentModule container) {
        this.container = container;
    }

    public static FlavorProvider provideDocumentSource(DocumentModule container) {
        // Null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideDocumentSource());
    }

    @Override
    public FlavorProvider get() {
        return provideDocumentSource(this.container);
    }

    public static StorageDirFactory create(DocumentModule container) {
        return new StorageDirFactory(container);
    }
}
