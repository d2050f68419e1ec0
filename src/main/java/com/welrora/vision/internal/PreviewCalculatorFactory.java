/*
 * Supplies a PreviewCalculator by passing VisionInfo to CoreModule's providesPreviewCalculator.
 * get() resolves VisionInfo on each call, create() only wraps the constructor, and the static
 * method requires a non-null result. LegacyPreviewCalculatorFactory has the same shape but calls a
 * different module method.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PreviewCalculatorFactory implements Factory<PreviewCalculator> {
  private final CoreModule module;

  private final Provider<VisionInfo> visionInfoProvider;

  public PreviewCalculatorFactory(CoreModule module, Provider<VisionInfo> visionInfoProvider) {
    this.module = module;
    this.visionInfoProvider = visionInfoProvider;
  }

  @Override
  public PreviewCalculator get() {
    return providesPreviewCalculator(module, visionInfoProvider.get());
  }

  public static PreviewCalculatorFactory create(CoreModule module,
      Provider<VisionInfo> visionInfoProvider) {
    return new PreviewCalculatorFactory(module, visionInfoProvider);
  }

  public static PreviewCalculator providesPreviewCalculator(CoreModule instance,
      VisionInfo visionInfo) {
    // A null calculator from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPreviewCalculator(visionInfo));
  }
}
