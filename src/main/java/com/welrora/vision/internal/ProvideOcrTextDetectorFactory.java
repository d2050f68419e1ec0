/*
 * Wraps an ML Kit TextRecognizer in a TextRecognizerDetector through
 * MlKitModule.provideOcrTextDetector, together with a PlayServicesAvailabilityDataSource; get()
 * resolves both and defers to the static method.
 */
package com.welrora.vision.internal;

import com.welrora.vision.document.internal.detector.TextRecognizerDetector;
import com.google.mlkit.vision.text.TextRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOcrTextDetectorFactory implements Factory<TextRecognizerDetector> {
    private final MlKitModule module;
    private final Provider<TextRecognizer> textRecognizerProvider;
    private final Provider<PlayServicesAvailabilityDataSource> playServicesProvider;

    public ProvideOcrTextDetectorFactory(MlKitModule module, Provider<TextRecognizer> textRecognizerProvider, Provider<PlayServicesAvailabilityDataSource> playServicesProvider) {
        this.module = module;
        this.textRecognizerProvider = textRecognizerProvider;
        this.playServicesProvider = playServicesProvider;
    }

    @Override
    public TextRecognizerDetector get() {
        // Resolves the recognizer first, then the availability source; each call builds a new
        // detector around whatever the providers return.
        return provideOcrTextDetector(module, textRecognizerProvider.get(), playServicesProvider.get());
    }

    public static TextRecognizerDetector provideOcrTextDetector(MlKitModule mlKitModule, TextRecognizer textRecognizer, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideOcrTextDetector(textRecognizer, playServicesAvailabilityDataSource));
    }
}
