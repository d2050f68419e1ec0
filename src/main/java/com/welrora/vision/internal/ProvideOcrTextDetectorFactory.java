package com.welrora.vision.internal;

import com.welrora.vision.document.internal.detector.TextRecognizerDetector;
import com.google.mlkit.vision.text.TextRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOcrTextDetectorFactory implements Factory<TextRecognizerDetector> {
    /**
     * Wraps the ML Kit TextRecognizer with the Play Services availability source. A null module
     * result throws NullPointerException.
     */
    public static TextRecognizerDetector provideOcrTextDetector(MlKitModule mlKitModule, TextRecognizer textRecognizer, PlayServicesAvailabilityDataSource playServicesAvailabilityDataSource) {
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideOcrTextDetector(textRecognizer, playServicesAvailabilityDataSource));
    }
}
