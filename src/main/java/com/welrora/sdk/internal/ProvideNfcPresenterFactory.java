/*
 * get() resolves its five Providers on each call and hands the values, with the module, to the
 * static method. That method calls ServicesModule.provideNfcPresenter and throws
 * NullPointerException if the module returns null. The factory keeps no state beyond the module
 * and the Providers, so any sharing of the view model depends on the module or on a caching
 * wrapper.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the NfcScannerViewModel through ServicesModule.provideNfcPresenter. It uses a scan session, a
 * policy, an error handler, a coroutine scope and a Context.
 */
public final class ProvideNfcPresenterFactory implements Factory<NfcScannerViewModel> {
  private final ServicesModule module;

  /**
   * This Provider's element type is the one ProvideNfcScanSessionFactory yields, so that factory
   * can feed it.
   */
  private final Provider<NfcScanSession> scanSessionProvider;

  private final Provider<Policy> policyProvider;

  private final Provider<ErrorHandler<NfcError2>> errorHandlerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  public ProvideNfcPresenterFactory(ServicesModule module, Provider<NfcScanSession> scanSessionProvider,
      Provider<Policy> policyProvider, Provider<ErrorHandler<NfcError2>> errorHandlerProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.scanSessionProvider = scanSessionProvider;
    this.policyProvider = policyProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcScannerViewModel get() {
    // The providers run in parameter order, session first and Context last. An exception from one
    // skips the rest, and the module is not called.
    return provideNfcPresenter(module, scanSessionProvider.get(), policyProvider.get(), errorHandlerProvider.get(), scopeProvider.get(), contextProvider.get());
  }

  public static ProvideNfcPresenterFactory create(ServicesModule module,
      Provider<NfcScanSession> scanSessionProvider, Provider<Policy> policyProvider,
      Provider<ErrorHandler<NfcError2>> errorHandlerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    return new ProvideNfcPresenterFactory(module, scanSessionProvider, policyProvider, errorHandlerProvider, scopeProvider, contextProvider);
  }

  public static NfcScannerViewModel provideNfcPresenter(ServicesModule instance, NfcScanSession scanSession,
      Policy policy, ErrorHandler<NfcError2> errorHandler, CoroutineScope scope, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNfcPresenter(scanSession, policy, errorHandler, scope, context));
  }
}
