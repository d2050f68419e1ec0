/*
 * Wraps a DocumentValidatorComposite in a DocumentValidationPostProcessor through DocumentModule;
 * get() resolves the composite, and the static method makes the module call and checks the result
 * for null.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.internal.domain.validation.DocumentValidationPostProcessor;
import com.welrora.vision.document.internal.domain.validation.DocumentValidatorComposite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDocumentValidationPostProcessorFactory implements Factory<DocumentValidationPostProcessor> {
    private final DocumentModule module;
    private final Provider<DocumentValidatorComposite> documentValidatorCompositeProvider;

    public ProvideDocumentValidationPostProcessorFactory(DocumentModule module, Provider<DocumentValidatorComposite> documentValidatorCompositeProvider) {
        this.module = module;
        this.documentValidatorCompositeProvider = documentValidatorCompositeProvider;
    }

    @Override
    public DocumentValidationPostProcessor get() {
        // The composite is obtained on every call, so each post-processor gets whatever composite
        // instance the provider returns at that time.
        return provideDocumentValidationPostProcessor(module, documentValidatorCompositeProvider.get());
    }

    public static DocumentValidationPostProcessor provideDocumentValidationPostProcessor(DocumentModule documentModule, DocumentValidatorComposite documentValidatorComposite) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null; the
        // static form lets a caller build a post-processor from a composite it already holds.
        return Preconditions.checkNotNullFromProvides(documentModule.provideDocumentValidationPostProcessor$fourthline_vision_release(documentValidatorComposite));
    }
}
