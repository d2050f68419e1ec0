/*
 * Produces TwoLineText for Dagger by handing a QesActivePdfBundle to
 * QesFlowModule.provideDocumentRepository and failing on a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoLineTextFactory implements Factory<TwoLineText> {
    private final Provider<QesActivePdfBundle> activePdfBundleProvider;
    private final QesFlowModule module;

    public TwoLineTextFactory(QesFlowModule module, Provider<QesActivePdfBundle> provider) {
        this.module = module;
        this.activePdfBundleProvider = provider;
    }

    @Override
    public TwoLineText get() {
        // In DaggerAppComponents this factory receives the screen component's cached PDF bundle
        // provider, and the TwoLineText it yields feeds SelfieIntroPresenterFactory.
        return provideTwoLineText(this.module, this.activePdfBundleProvider.get());
    }

    public static TwoLineTextFactory create(QesFlowModule module, Provider<QesActivePdfBundle> provider) {
        return new TwoLineTextFactory(module, provider);
    }

    public static TwoLineText provideTwoLineText(QesFlowModule module, QesActivePdfBundle pdfBundle) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideDocumentRepository(pdfBundle));
    }
}
