/*
 * Supplies the MrzValidator that DocumentModule builds with no further inputs; each get() call
 * asks the module again, and a null validator becomes a NullPointerException.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentMrzValidatorFactory implements Factory<MrzValidator> {
    private final DocumentModule module;

    public DocumentMrzValidatorFactory(DocumentModule module) {
        this.module = module;
    }

    @Override
    public MrzValidator get() {
        return provideDocumentMrzValidator(module);
    }

    public static MrzValidator provideDocumentMrzValidator(DocumentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentMrzValidator$fourthline_vision_release());
    }
}
