/*
 * Supplies a SelfieFaceDetector that SelfieModule.provideIsSteadyWarningInteractor builds from a
 * SteadyDataSource; get() resolves the data source and calls the static method.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideIsSteadyWarningInteractorFactory implements Factory<SelfieFaceDetector> {
    private final SelfieModule module;
    private final Provider<SteadyDataSource> steadyDataSourceProvider;

    public ProvideIsSteadyWarningInteractorFactory(SelfieModule module, Provider<SteadyDataSource> steadyDataSourceProvider) {
        this.module = module;
        this.steadyDataSourceProvider = steadyDataSourceProvider;
    }

    @Override
    public SelfieFaceDetector get() {
        // The SteadyDataSource is fetched on each call, so every detector gets whatever the
        // provider returns at that time.
        return provideIsSteadyWarningInteractor(module, steadyDataSourceProvider.get());
    }

    public static SelfieFaceDetector provideIsSteadyWarningInteractor(SelfieModule selfieModule, SteadyDataSource steadyDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(selfieModule.provideIsSteadyWarningInteractor(steadyDataSource));
    }
}
