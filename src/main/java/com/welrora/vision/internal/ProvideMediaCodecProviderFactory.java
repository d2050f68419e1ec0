package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMediaCodecProviderFactory implements Factory<MediaCodecDataSource> {
    /**
     * Builds the MediaCodecDataSource from vision info, the preview size calculator and codec
     * settings; null throws NullPointerException.
     */
    public static MediaCodecDataSource provideMediaCodecProvider(CoreModule coreModule, VisionInfo visionInfo, PreviewSizeCalculator previewSizeCalculator, MediaCodecSettings mediaCodecSettings) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideMediaCodecProvider(visionInfo, previewSizeCalculator, mediaCodecSettings));
    }
}
