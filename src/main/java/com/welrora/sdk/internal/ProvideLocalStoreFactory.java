/*
 * Supplies a LocalStore that QesFlowModule.provideActivePdfRepository builds from a
 * QesActivePdfBundle; get() resolves the bundle and then delegates to the static
 * provideLocalStore, which rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocalStoreFactory implements Factory<LocalStore> {
    /**
     * Kept as a provider, so the bundle is looked up only when a LocalStore is requested, not when
     * the factory is created.
     */
    private final Provider<QesActivePdfBundle> pdfBundleProvider;
    private final QesFlowModule module;

    public ProvideLocalStoreFactory(QesFlowModule qesFlowModule, Provider<QesActivePdfBundle> pdfBundleProvider) {
        this.module = qesFlowModule;
        this.pdfBundleProvider = pdfBundleProvider;
    }

    @Override // javax.inject.Provider
    public LocalStore get() {
        return provideLocalStore(this.module, this.pdfBundleProvider.get());
    }

    public static ProvideLocalStoreFactory create(QesFlowModule qesFlowModule, Provider<QesActivePdfBundle> pdfBundleProvider) {
        return new ProvideLocalStoreFactory(qesFlowModule, pdfBundleProvider);
    }

    public static LocalStore provideLocalStore(QesFlowModule qesFlowModule, QesActivePdfBundle qesActivePdfBundle) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(qesFlowModule.provideActivePdfRepository(qesActivePdfBundle));
    }
}
