/*
 * get() fetches a QesFlowDataBundle on each call and passes it, with the module, to the static
 * method. The static method calls provideQesRepository and turns a null IdentifierSource into
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IdentifierSource from QesFlowModule, built from a QesFlowDataBundle.
 */
public final class ProvideQesRepositoryFactory implements Factory<IdentifierSource> {
  private final QesFlowModule module;

  private final Provider<QesFlowDataBundle> dataBundleProvider;

  public ProvideQesRepositoryFactory(QesFlowModule module, Provider<QesFlowDataBundle> dataBundleProvider) {
    this.module = module;
    this.dataBundleProvider = dataBundleProvider;
  }

  @Override
  public IdentifierSource get() {
    // Nothing is stored between calls, so each get() may yield a different IdentifierSource if the
    // bundle provider or the module returns new objects.
    return provideQesRepository(module, dataBundleProvider.get());
  }

  public static ProvideQesRepositoryFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> dataBundleProvider) {
    return new ProvideQesRepositoryFactory(module, dataBundleProvider);
  }

  public static IdentifierSource provideQesRepository(QesFlowModule instance, QesFlowDataBundle dataBundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideQesRepository(dataBundle));
  }
}
