/*
 * Supplies an MrzDetectionInteractor from CoreModule.provideMLKitConverter, passing the VisionInfo
 * that get() resolves on each call.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMlKitConverterFactory implements Factory<MrzDetectionInteractor> {
    private final CoreModule module;
    private final Provider<VisionInfo> visionInfoProvider;

    public ProvideMlKitConverterFactory(CoreModule module, Provider<VisionInfo> visionInfoProvider) {
        this.module = module;
        this.visionInfoProvider = visionInfoProvider;
    }

    @Override
    public MrzDetectionInteractor get() {
        return provideMlKitConverter(module, visionInfoProvider.get());
    }

    public static MrzDetectionInteractor provideMlKitConverter(CoreModule coreModule, VisionInfo visionInfo) {
        // Calls provideMLKitConverter, whose name differs in case from this method's name, and
        // throws NullPointerException if it returns null.
        return Preconditions.checkNotNullFromProvides(coreModule.provideMLKitConverter(visionInfo));
    }
}
