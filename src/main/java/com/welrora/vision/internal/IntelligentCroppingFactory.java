/*
 * Supplies an IntelligentCropper from DocumentModule's provideIntelligentCropping, which takes no
 * inputs. A null return raises NullPointerException through the null check.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class IntelligentCroppingFactory implements Factory<IntelligentCropper> {
  private final DocumentModule module;

  public IntelligentCroppingFactory(DocumentModule module) {
    this.module = module;
  }

  @Override
  public IntelligentCropper get() {
    return provideIntelligentCropper(module);
  }

  /**
   * The static method can be used directly with a module instance.
   */
  public static IntelligentCropper provideIntelligentCropper(DocumentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntelligentCropping());
  }
}
