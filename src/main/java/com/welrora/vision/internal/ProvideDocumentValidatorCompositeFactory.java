package com.welrora.vision.internal;

import com.welrora.vision.document.internal.domain.validation.DocumentValidatorComposite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDocumentValidatorCompositeFactory implements Factory<DocumentValidatorComposite> {
    /**
     * Combines six validators into one DocumentValidatorComposite, passed to the module in the
     * order shown. A null result throws NullPointerException here.
     */
    public static DocumentValidatorComposite provideDocumentValidatorComposite(DocumentModule documentModule, DocumentSideValidator documentSideValidator, DocumentTypeValidator documentTypeValidator, DocumentNumberValidator documentNumberValidator, ExpirationValidator expirationValidator, MrzValidator mrzValidator, DocumentResultValidator documentResultValidator) {
        return Preconditions.checkNotNullFromProvides(documentModule.provideDocumentValidatorComposite$fourthline_vision_release(documentSideValidator, documentTypeValidator, documentNumberValidator, expirationValidator, mrzValidator, documentResultValidator));
    }
}
