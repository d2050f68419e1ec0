/*
 * Supplies a MediaCodecDataSource that CoreModule builds from VisionInfo, a PreviewSizeCalculator
 * and MediaCodecSettings; get() resolves the three providers and defers to the static
 * provideMediaCodecProvider, which rejects a null result.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMediaCodecProviderFactory implements Factory<MediaCodecDataSource> {
    private final CoreModule module;
    private final Provider<VisionInfo> visionInfoProvider;
    /**
     * PreviewSizeCalculator is also the type that ProvideMediaCodecSizeCalculatorFactory supplies.
     */
    private final Provider<PreviewSizeCalculator> previewSizeCalculatorProvider;
    private final Provider<MediaCodecSettings> mediaCodecSettingsProvider;

    public ProvideMediaCodecProviderFactory(CoreModule module, Provider<VisionInfo> visionInfoProvider, Provider<PreviewSizeCalculator> previewSizeCalculatorProvider, Provider<MediaCodecSettings> mediaCodecSettingsProvider) {
        this.module = module;
        this.visionInfoProvider = visionInfoProvider;
        this.previewSizeCalculatorProvider = previewSizeCalculatorProvider;
        this.mediaCodecSettingsProvider = mediaCodecSettingsProvider;
    }

    @Override
    public MediaCodecDataSource get() {
        // Resolved left to right, VisionInfo first; each call builds a separate data source.
        return provideMediaCodecProvider(module, visionInfoProvider.get(), previewSizeCalculatorProvider.get(), mediaCodecSettingsProvider.get());
    }

    public static MediaCodecDataSource provideMediaCodecProvider(CoreModule coreModule, VisionInfo visionInfo, PreviewSizeCalculator previewSizeCalculator, MediaCodecSettings mediaCodecSettings) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(coreModule.provideMediaCodecProvider(visionInfo, previewSizeCalculator, mediaCodecSettings));
    }
}
