/*
 * Assembles a DocumentValidatorComposite from six validators: a DocumentSideValidator,
 * DocumentTypeValidator, DocumentNumberValidator, ExpirationValidator, MrzValidator and
 * DocumentResultValidator. The constructor stores one provider for each; get() resolves all six
 * and passes them, with the held DocumentModule, to the static provideDocumentValidatorComposite,
 * which calls the module and rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.internal.domain.validation.DocumentValidatorComposite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDocumentValidatorCompositeFactory implements Factory<DocumentValidatorComposite> {
    private final DocumentModule module;
    private final Provider<DocumentSideValidator> documentSideValidatorProvider;
    private final Provider<DocumentTypeValidator> documentTypeValidatorProvider;
    private final Provider<DocumentNumberValidator> documentNumberValidatorProvider;
    private final Provider<ExpirationValidator> expirationValidatorProvider;
    private final Provider<MrzValidator> mrzValidatorProvider;
    private final Provider<DocumentResultValidator> documentResultValidatorProvider;

    /**
     * Arguments are positional and line up with the fields, the get() call and the static method's
     * parameters, so adding or reordering a validator means editing all four places together.
     */
    public ProvideDocumentValidatorCompositeFactory(DocumentModule module, Provider<DocumentSideValidator> documentSideValidatorProvider, Provider<DocumentTypeValidator> documentTypeValidatorProvider, Provider<DocumentNumberValidator> documentNumberValidatorProvider, Provider<ExpirationValidator> expirationValidatorProvider, Provider<MrzValidator> mrzValidatorProvider, Provider<DocumentResultValidator> documentResultValidatorProvider) {
        this.module = module;
        this.documentSideValidatorProvider = documentSideValidatorProvider;
        this.documentTypeValidatorProvider = documentTypeValidatorProvider;
        this.documentNumberValidatorProvider = documentNumberValidatorProvider;
        this.expirationValidatorProvider = expirationValidatorProvider;
        this.mrzValidatorProvider = mrzValidatorProvider;
        this.documentResultValidatorProvider = documentResultValidatorProvider;
    }

    @Override
    public DocumentValidatorComposite get() {
        // Providers are resolved left to right, the side validator first and the result validator
        // last; if one of them throws, the later ones are not requested and no composite is built.
        return provideDocumentValidatorComposite(module, documentSideValidatorProvider.get(), documentTypeValidatorProvider.get(), documentNumberValidatorProvider.get(), expirationValidatorProvider.get(), mrzValidatorProvider.get(), documentResultValidatorProvider.get());
    }

    public static DocumentValidatorComposite provideDocumentValidatorComposite(DocumentModule documentModule, DocumentSideValidator documentSideValidator, DocumentTypeValidator documentTypeValidator, DocumentNumberValidator documentNumberValidator, ExpirationValidator expirationValidator, MrzValidator mrzValidator, DocumentResultValidator documentResultValidator) {
        // A new composite is built on each get(); checkNotNullFromProvides throws
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(documentModule.provideDocumentValidatorComposite$fourthline_vision_release(documentSideValidator, documentTypeValidator, documentNumberValidator, expirationValidator, mrzValidator, documentResultValidator));
    }
}
