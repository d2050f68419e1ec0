/*
 * Supplies a NotMrzDetectionWarningInteractor from DocumentModule with no further dependencies.
 * get() calls the static method, which delegates to the module and turns a null result into a
 * NullPointerException.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class NotMrzDetectionWarningInteractorFactory implements Factory<NotMrzDetectionWarningInteractor> {
  private final DocumentModule module;

  public NotMrzDetectionWarningInteractorFactory(DocumentModule module) {
    this.module = module;
  }

  @Override
  public NotMrzDetectionWarningInteractor get() {
    return provideNotMrzDetectionWarningInteractor(module);
  }

  /**
   * The static form can be used directly with a module instance.
   */
  public static NotMrzDetectionWarningInteractor provideNotMrzDetectionWarningInteractor(
      DocumentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotMrzDetectionWarningInteractor());
  }
}
