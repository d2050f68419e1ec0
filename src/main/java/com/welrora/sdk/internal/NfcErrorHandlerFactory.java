/*
 * A Dagger factory for ErrorHandler<NfcError2>. It stores the module and five providers and keeps
 * no handler between calls. get() resolves the providers and hands the instances to
 * ResultModule.provideNfcErrorHandler. The static provideNfcErrorHandler lets code that already
 * holds the instances skip the providers.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assembles the standalone NFC error handler through ResultModule.provideNfcErrorHandler; every
 * get() pulls each provider again.
 */
public final class NfcErrorHandlerFactory implements Factory<ErrorHandler<NfcError2>> {
  /**
   * The module that builds the handler. The same instance is used by every get().
   */
  private final ResultModule module;

  private final Provider<Lookup> lookupProvider;

  private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

  private final Provider<ConnectionErrorDialogs> connectionErrorDialogsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the CoroutineScope passed to the handler. Which scope it yields is decided by its
   * binding, not here.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NfcErrorHandlerFactory(ResultModule module, Provider<Lookup> lookupProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<ConnectionErrorDialogs> connectionErrorDialogsProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.lookupProvider = lookupProvider;
    this.errorPopupPresenterProvider = errorPopupPresenterProvider;
    this.connectionErrorDialogsProvider = connectionErrorDialogsProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ErrorHandler<NfcError2> get() {
    // Java evaluates the arguments left to right: lookup, popup presenter, connection dialogs,
    // analytics, scope. So a provider that throws stops the call before the later providers run
    // and before the module builds anything.
    return provideNfcErrorHandler(module, lookupProvider.get(), errorPopupPresenterProvider.get(), connectionErrorDialogsProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
  }

  public static NfcErrorHandlerFactory create(ResultModule module, Provider<Lookup> lookupProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<ConnectionErrorDialogs> connectionErrorDialogsProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new NfcErrorHandlerFactory(module, lookupProvider, errorPopupPresenterProvider, connectionErrorDialogsProvider, analyticsProvider, coroutineScopeProvider);
  }

  public static ErrorHandler<NfcError2> provideNfcErrorHandler(ResultModule instance, Lookup lookup,
      ErrorPopupPresenter errorPopupPresenter, ConnectionErrorDialogs connectionErrorDialogs,
      Analytics analytics, CoroutineScope coroutineScope) {
    // A null handler from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcErrorHandler(lookup, errorPopupPresenter, connectionErrorDialogs, analytics, coroutineScope));
  }
}
