/*
 * Supplies the ExpirationValidator from DocumentModule; unlike the birth-date and countries
 * validators it needs no scanner config, so get() passes only the module, and a null result throws
 * a NullPointerException.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentExpirationDateValidatorFactory implements Factory<ExpirationValidator> {
    private final DocumentModule module;

    public DocumentExpirationDateValidatorFactory(DocumentModule module) {
        this.module = module;
    }

    @Override
    public ExpirationValidator get() {
        return provideDocumentExpirationDateValidator(module);
    }

    public static ExpirationValidator provideDocumentExpirationDateValidator(DocumentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentExpirationDateValidator$fourthline_vision_release());
    }
}
