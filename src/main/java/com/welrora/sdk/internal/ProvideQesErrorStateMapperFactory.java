/*
 * Supplies a QesErrorStateMapper that ErrorPopupModule2.provideErrorPopupStateBuilderForWorker
 * builds from an ErrorMessageMapper; get() resolves the mapper and forwards it to the static
 * method, which rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideQesErrorStateMapperFactory implements Factory<QesErrorStateMapper> {
    private final Provider<ErrorMessageMapper> errorMessageMapperProvider;
    private final ErrorPopupModule2 module;

    public ProvideQesErrorStateMapperFactory(ErrorPopupModule2 errorPopupModule2, Provider<ErrorMessageMapper> errorMessageMapperProvider) {
        this.module = errorPopupModule2;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
    }

    @Override // javax.inject.Provider
    public QesErrorStateMapper get() {
        // The ErrorMessageMapper is requested again on every call, so each QesErrorStateMapper
        // receives whatever instance its provider returns at that time.
        return provideQesErrorStateMapper(this.module, this.errorMessageMapperProvider.get());
    }

    public static ProvideQesErrorStateMapperFactory create(ErrorPopupModule2 errorPopupModule2, Provider<ErrorMessageMapper> errorMessageMapperProvider) {
        return new ProvideQesErrorStateMapperFactory(errorPopupModule2, errorMessageMapperProvider);
    }

    public static QesErrorStateMapper provideQesErrorStateMapper(ErrorPopupModule2 errorPopupModule2, ErrorMessageMapper errorMessageMapper) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(errorPopupModule2.provideErrorPopupStateBuilderForWorker(errorMessageMapper));
    }
}
