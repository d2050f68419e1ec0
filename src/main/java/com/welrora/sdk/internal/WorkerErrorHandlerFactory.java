/*
 * Dagger factory for WorkerErrorHandler. get() resolves an OrcaErrorHandler2 and a ResultCallback2
 * and passes both to the module; the static provide method takes already resolved values, so both
 * the factory and direct callers reach the module through the same null-checked path.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WorkerErrorHandler through ErrorPopupModule2.provideWorkerErrorPopupClicksHandler.
 * Nothing is cached; each get() reads both providers again.
 */
public final class WorkerErrorHandlerFactory implements Factory<WorkerErrorHandler> {
  private final ErrorPopupModule2 module;

  private final Provider<OrcaErrorHandler2> workerErrorPopupClicksHandlerProvider;

  /**
   * Resolved into the module's second argument.
   */
  private final Provider<ResultCallback2> orcaDestroyerProvider;

  public WorkerErrorHandlerFactory(
      ErrorPopupModule2 module,
      Provider<OrcaErrorHandler2> workerErrorPopupClicksHandlerProvider,
      Provider<ResultCallback2> orcaDestroyerProvider) {
    this.module = module;
    this.workerErrorPopupClicksHandlerProvider = workerErrorPopupClicksHandlerProvider;
    this.orcaDestroyerProvider = orcaDestroyerProvider;
  }

  @Override
  public WorkerErrorHandler get() {
    // Arguments are evaluated left to right, so the popup-clicks handler is resolved before the
    // destroyer.
    return provideWorkerErrorPopupClicksHandler(
        module, workerErrorPopupClicksHandlerProvider.get(), orcaDestroyerProvider.get());
  }

  /**
   * Returns a new factory on every call; there is no shared instance, as each factory holds its
   * own module and providers.
   */
  public static WorkerErrorHandlerFactory create(
      ErrorPopupModule2 module,
      Provider<OrcaErrorHandler2> workerErrorPopupClicksHandlerProvider,
      Provider<ResultCallback2> orcaDestroyerProvider) {
    return new WorkerErrorHandlerFactory(
        module, workerErrorPopupClicksHandlerProvider, orcaDestroyerProvider);
  }

  /**
   * Any reuse of the returned handler depends only on the module's own code.
   */
  public static WorkerErrorHandler provideWorkerErrorPopupClicksHandler(
      ErrorPopupModule2 module,
      OrcaErrorHandler2 workerErrorPopupClicksHandler,
      ResultCallback2 orcaDestroyer) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideWorkerErrorPopupClicksHandler(workerErrorPopupClicksHandler, orcaDestroyer));
  }
}
