/*
 * Supplies a SelfieScannerBridge from QesFlowModule.provideSelfieCoordinator, using the most
 * dependencies of any factory here. Its eight inputs are a Validatable2, a SelfieScannerContract,
 * an AccountStore, a SelfieUploadHandler, an ErrorHandler<VerificationError>, a
 * NavigationListener, a HandlerHandle and a coroutine scope. get() resolves every provider again
 * and passes the values through the static proxy, which adds the null check.
 * ErrorHandler<VerificationError>, NavigationListener and HandlerHandle are also produced by other
 * factories in this package.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideSelfieCoordinatorFactory implements Factory<SelfieScannerBridge> {
  private final QesFlowModule module;

  private final Provider<Validatable2> validatableProvider;

  /**
   * Typed SelfieScannerContract. In this package both ProvideSelfieUiStateFactory and
   * ProvideSelfieScannerContractFactory yield that type, so the component decides which one feeds
   * this field.
   */
  private final Provider<SelfieScannerContract> selfieUiStateProvider;

  private final Provider<AccountStore> accountStoreProvider;

  /**
   * Holds a SelfieUploadHandler, passed as the module's fourth argument.
   */
  private final Provider<SelfieUploadHandler> selfieResultHandlerProvider;

  private final Provider<ErrorHandler<VerificationError>> errorHandlerProvider;

  private final Provider<NavigationListener> navigationListenerProvider;

  private final Provider<HandlerHandle> handlerHandleProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProvideSelfieCoordinatorFactory(QesFlowModule module, Provider<Validatable2> validatableProvider,
      Provider<SelfieScannerContract> selfieUiStateProvider, Provider<AccountStore> accountStoreProvider,
      Provider<SelfieUploadHandler> selfieResultHandlerProvider,
      Provider<ErrorHandler<VerificationError>> errorHandlerProvider,
      Provider<NavigationListener> navigationListenerProvider, Provider<HandlerHandle> handlerHandleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.validatableProvider = validatableProvider;
    this.selfieUiStateProvider = selfieUiStateProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.selfieResultHandlerProvider = selfieResultHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.handlerHandleProvider = handlerHandleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SelfieScannerBridge get() {
    // Eight provider reads occur on every call, left to right. If one throws, the later providers
    // are never asked and no bridge is built.
    return proxyProvideSelfieCoordinator(module, validatableProvider.get(), selfieUiStateProvider.get(), accountStoreProvider.get(), selfieResultHandlerProvider.get(), errorHandlerProvider.get(), navigationListenerProvider.get(), handlerHandleProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideSelfieCoordinatorFactory create(QesFlowModule module, Provider<Validatable2> validatableProvider,
      Provider<SelfieScannerContract> selfieUiStateProvider, Provider<AccountStore> accountStoreProvider,
      Provider<SelfieUploadHandler> selfieResultHandlerProvider,
      Provider<ErrorHandler<VerificationError>> errorHandlerProvider,
      Provider<NavigationListener> navigationListenerProvider, Provider<HandlerHandle> handlerHandleProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideSelfieCoordinatorFactory(module, validatableProvider, selfieUiStateProvider, accountStoreProvider, selfieResultHandlerProvider, errorHandlerProvider, navigationListenerProvider, handlerHandleProvider, coroutineScopeProvider);
  }

  public static SelfieScannerBridge proxyProvideSelfieCoordinator(QesFlowModule instance,
      Validatable2 validatable2, SelfieScannerContract selfieUiState, AccountStore accountStore,
      SelfieUploadHandler selfieResultHandler, ErrorHandler<VerificationError> errorHandler,
      NavigationListener navigationListener, HandlerHandle handlerHandle,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieCoordinator(validatable2, selfieUiState, accountStore, selfieResultHandler, errorHandler, navigationListener, handlerHandle, coroutineScope));
  }
}
