/*
 * Builds the StepsAdapter for SelfieScannerStep from SelfieModule, an ImageDataSource, a
 * SteadyDataSource and a SelfieSubstepSequence. Unlike DocumentStepsAdapterFactory it takes no
 * scanner config or timeout consumer, so resolving it pulls in no timeout chain. get() resolves
 * the three providers in order, and the static method hands them on unchanged, throwing if the
 * module returns null.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerStep;

import com.welrora.vision.internal.datasource.ImageDataSource;
import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.selfie.internal.domain.steps.SelfieSubstepSequence;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelfieStepsAdapterFactory implements Factory<StepsAdapter<SelfieScannerStep>> {
    private final SelfieModule module;
    private final Provider<ImageDataSource> imageDataSourceProvider;
    private final Provider<SteadyDataSource> steadyDataSourceProvider;
    /**
     * Named stepProvider but typed SelfieSubstepSequence; it fills the module's third parameter,
     * after the two data sources.
     */
    private final Provider<SelfieSubstepSequence> stepProvider;

    public SelfieStepsAdapterFactory(SelfieModule module, Provider<ImageDataSource> imageDataSourceProvider, Provider<SteadyDataSource> steadyDataSourceProvider, Provider<SelfieSubstepSequence> stepProvider) {
        this.module = module;
        this.imageDataSourceProvider = imageDataSourceProvider;
        this.steadyDataSourceProvider = steadyDataSourceProvider;
        this.stepProvider = stepProvider;
    }

    @Override
    public StepsAdapter<SelfieScannerStep> get() {
        return provideStepsAdapter(module, imageDataSourceProvider.get(), steadyDataSourceProvider.get(), stepProvider.get());
    }

    public static StepsAdapter<SelfieScannerStep> provideStepsAdapter(
            com.welrora.vision.internal.di.SelfieModule instance,
            ImageDataSource imageDataSource, SteadyDataSource steadyDataSource,
            SelfieSubstepSequence stepProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideStepsAdapter(imageDataSource, steadyDataSource, stepProvider));
    }
}
