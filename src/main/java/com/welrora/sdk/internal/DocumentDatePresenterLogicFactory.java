/*
 * Supplies DocumentDatePresenterLogic through KycModule.provideDocumentDetailsPresenter, giving it
 * a ScannerComponent, FormStateActions, DocumentAnalytics, a TimestampProvider and a coroutine
 * scope. get() resolves all five providers each time it is called and passes them to the static
 * provider method, so nothing is cached here. create() and the constructor are two equivalent ways
 * to build the factory.
 */
package com.welrora.sdk.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DocumentDatePresenterLogicFactory implements Factory<DocumentDatePresenterLogic> {
  private final KycModule module;

  /**
   * Named repositoryProvider but typed as ScannerComponent; its value is passed to the module as
   * the repository argument.
   */
  private final Provider<ScannerComponent> repositoryProvider;

  private final Provider<FormStateActions> stateFactoryProvider;

  private final Provider<DocumentAnalytics> analyticsProvider;

  /**
   * Resolved on each get() like the other providers; the factory itself only passes the
   * TimestampProvider on and never reads a time from it.
   */
  private final Provider<TimestampProvider> timestampProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public DocumentDatePresenterLogicFactory(KycModule module,
      Provider<ScannerComponent> repositoryProvider,
      Provider<FormStateActions> stateFactoryProvider, Provider<DocumentAnalytics> analyticsProvider,
      Provider<TimestampProvider> timestampProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.timestampProvider = timestampProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DocumentDatePresenterLogic get() {
    // Arguments are evaluated left to right, so the repository provider is resolved first and the
    // scope last; an exception from any of them prevents the module call.
    return provideDocumentDatePresenterLogic(module, repositoryProvider.get(), stateFactoryProvider.get(), analyticsProvider.get(), timestampProvider.get(), scopeProvider.get());
  }

  public static DocumentDatePresenterLogicFactory create(KycModule module,
      Provider<ScannerComponent> repositoryProvider,
      Provider<FormStateActions> stateFactoryProvider, Provider<DocumentAnalytics> analyticsProvider,
      Provider<TimestampProvider> timestampProvider, Provider<CoroutineScope> scopeProvider) {
    return new DocumentDatePresenterLogicFactory(module, repositoryProvider, stateFactoryProvider, analyticsProvider, timestampProvider, scopeProvider);
  }

  /**
   * Built by module.provideDocumentDetailsPresenter. A null result throws NullPointerException, so
   * consumers never receive null presenter logic.
   */
  public static DocumentDatePresenterLogic provideDocumentDatePresenterLogic(KycModule module,
      ScannerComponent repository, FormStateActions stateFactory, DocumentAnalytics analytics,
      TimestampProvider timestampProvider, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(module.provideDocumentDetailsPresenter(repository, stateFactory, analytics, timestampProvider, scope));
  }
}
