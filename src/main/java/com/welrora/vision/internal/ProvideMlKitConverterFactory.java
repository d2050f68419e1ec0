package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMlKitConverterFactory implements Factory<MrzDetectionInteractor> {
    /**
     * Returns CoreModule.provideMLKitConverter as a MrzDetectionInteractor; null throws
     * NullPointerException.
     */
    public static MrzDetectionInteractor provideMlKitConverter(CoreModule coreModule, VisionInfo visionInfo) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideMLKitConverter(visionInfo));
    }
}
