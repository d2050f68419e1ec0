/*
 * Supplies the ML Kit TextRecognizer from MlKitModule.provideTextRecognizer(), which takes no
 * arguments; each get() calls it again.
 */
package com.welrora.vision.internal;

import com.google.mlkit.vision.text.TextRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTextRecognizerFactory implements Factory<TextRecognizer> {
    private final MlKitModule module;

    public ProvideTextRecognizerFactory(MlKitModule module) {
        this.module = module;
    }

    @Override
    public TextRecognizer get() {
        return provideTextRecognizer(module);
    }

    public static TextRecognizer provideTextRecognizer(MlKitModule mlKitModule) {
        // Throws NullPointerException through checkNotNullFromProvides if the module returns null.
        return Preconditions.checkNotNullFromProvides(mlKitModule.provideTextRecognizer());
    }
}
