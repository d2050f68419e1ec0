/*
 * A Dagger factory builds the signing flow's error handler. get() resolves a ResultCallback2 and a
 * QesFlowDataBundle from their providers and passes them, with the module, to the static
 * provideWorkerErrorPopupPresenter. Callers that already hold plain instances can call that static
 * method directly, without providers. create() only wraps its arguments.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrcaErrorHandler2 through ErrorPopupModule2.provideWorkerErrorPopupPresenter. Nothing is
 * cached; each get() reads both providers again.
 */
public final class OrcaErrorHandler2Factory implements Factory<OrcaErrorHandler2> {
  private final ErrorPopupModule2 module;

  private final Provider<ResultCallback2> orcaDestroyerProvider;

  private final Provider<QesFlowDataBundle> qesFlowDataBundleProvider;

  public OrcaErrorHandler2Factory(
      ErrorPopupModule2 module,
      Provider<ResultCallback2> orcaDestroyerProvider,
      Provider<QesFlowDataBundle> qesFlowDataBundleProvider) {
    this.module = module;
    this.orcaDestroyerProvider = orcaDestroyerProvider;
    this.qesFlowDataBundleProvider = qesFlowDataBundleProvider;
  }

  @Override
  public OrcaErrorHandler2 get() {
    // The providers are read in argument order, the result callback first. Whether the same
    // instances come back depends on each provider's own scoping.
    return provideWorkerErrorPopupPresenter(
        module, orcaDestroyerProvider.get(), qesFlowDataBundleProvider.get());
  }

  public static OrcaErrorHandler2Factory create(
      ErrorPopupModule2 module,
      Provider<ResultCallback2> orcaDestroyerProvider,
      Provider<QesFlowDataBundle> qesFlowDataBundleProvider) {
    // No provider is read here; nothing is resolved until get() runs.
    return new OrcaErrorHandler2Factory(module, orcaDestroyerProvider, qesFlowDataBundleProvider);
  }

  public static OrcaErrorHandler2 provideWorkerErrorPopupPresenter(
      ErrorPopupModule2 module, ResultCallback2 orcaDestroyer, QesFlowDataBundle qesFlowDataBundle) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideWorkerErrorPopupPresenter(orcaDestroyer, qesFlowDataBundle));
  }
}
