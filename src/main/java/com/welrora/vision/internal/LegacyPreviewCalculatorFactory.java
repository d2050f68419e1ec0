/*
 * Supplies a LegacyPreviewCalculator by passing VisionInfo to CoreModule's
 * providesLegacyPreviewCalculator. get() resolves VisionInfo on each call, and the static method
 * requires a non-null result. It takes the same single input as PreviewCalculatorFactory and
 * differs only in the module method it calls.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LegacyPreviewCalculatorFactory implements Factory<LegacyPreviewCalculator> {
  private final CoreModule module;

  private final Provider<VisionInfo> visionInfoProvider;

  public LegacyPreviewCalculatorFactory(CoreModule module,
      Provider<VisionInfo> visionInfoProvider) {
    this.module = module;
    this.visionInfoProvider = visionInfoProvider;
  }

  @Override
  public LegacyPreviewCalculator get() {
    return providesLegacyPreviewCalculator(module, visionInfoProvider.get());
  }

  public static LegacyPreviewCalculatorFactory create(CoreModule module,
      Provider<VisionInfo> visionInfoProvider) {
    return new LegacyPreviewCalculatorFactory(module, visionInfoProvider);
  }

  public static LegacyPreviewCalculator providesLegacyPreviewCalculator(CoreModule instance,
      VisionInfo visionInfo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyPreviewCalculator(visionInfo));
  }
}
