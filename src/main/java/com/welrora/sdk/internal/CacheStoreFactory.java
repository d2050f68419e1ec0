package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ResultCallback from DocumentModule.provideDocumentRepository. There is no caching
 * here, so whether instances are shared depends on the module or on the component scope.
 */
public final class CacheStoreFactory implements Factory<ResultCallback> {

    private final DocumentModule container;

    public CacheStoreFactory(DocumentModule container) {
        this.container = container;
    }

    public static ResultCallback provideDocumentRepository(DocumentModule container) {
        // If the module returns null, this throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideDocumentRepository());
    }

    @Override
    public ResultCallback get() {
        return provideDocumentRepository(this.container);
    }

    public static CacheStoreFactory create(DocumentModule container) {
        return new CacheStoreFactory(container);
    }
}
