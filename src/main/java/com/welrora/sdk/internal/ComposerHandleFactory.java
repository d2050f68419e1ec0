/*
 * Builds ComposerHandle for Dagger: create or the constructor stores the FlowModule and seven
 * providers, get() resolves them into provideSelfieCoordinator's arguments, and the static
 * provideSelfieCoordinator lets a caller that already holds the values skip the providers.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the selfie scanner's ComposerHandle from FlowModule.provideSelfieCoordinator. Every
 * provider is read on each get().
 */
public final class ComposerHandleFactory implements Factory<ComposerHandle> {
  /**
   * The module whose provideSelfieCoordinator builds the handle; whatever it holds is shared by
   * every get().
   */
  private final FlowModule module;

  /**
   * Backs ComposerHandle.canScan, which reads isValid on each access.
   */
  private final Provider<Validatable2> permissionCheckerProvider;

  /**
   * Supplies the SelfieScannerContract that ComposerHandle builds its screen states from.
   */
  private final Provider<SelfieScannerContract> uiStateProvider;

  private final Provider<AccountStore> repositoryProvider;

  /**
   * ComposerHandle gives this handler the VerificationError, the source selfie_scanner and a block
   * that resets the state and emits Restart.
   */
  private final Provider<ErrorHandler<VerificationError>> errorHandlerProvider;

  /**
   * Where ComposerHandle reports Success with the scanner result, or Cancel on Close.
   */
  private final Provider<NavigationListener> navigationListenerProvider;

  /**
   * What ComposerHandle reports scanner warnings and failures to.
   */
  private final Provider<HandlerHandle> analyticsProvider;

  /**
   * The scope ComposerHandle builds its EffectHandler with.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public ComposerHandleFactory(FlowModule module, Provider<Validatable2> permissionCheckerProvider,
      Provider<SelfieScannerContract> uiStateProvider, Provider<AccountStore> repositoryProvider,
      Provider<ErrorHandler<VerificationError>> errorHandlerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<HandlerHandle> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.uiStateProvider = uiStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.navigationListenerProvider = navigationListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ComposerHandle get() {
    return provideSelfieCoordinator(module, permissionCheckerProvider.get(), uiStateProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), navigationListenerProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  /**
   * create only calls the constructor and adds no checks of its own.
   */
  public static ComposerHandleFactory create(FlowModule module,
      Provider<Validatable2> permissionCheckerProvider,
      Provider<SelfieScannerContract> uiStateProvider, Provider<AccountStore> repositoryProvider,
      Provider<ErrorHandler<VerificationError>> errorHandlerProvider,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<HandlerHandle> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    return new ComposerHandleFactory(module, permissionCheckerProvider, uiStateProvider, repositoryProvider, errorHandlerProvider, navigationListenerProvider, analyticsProvider, scopeProvider);
  }

  public static ComposerHandle provideSelfieCoordinator(FlowModule instance,
      Validatable2 permissionChecker, SelfieScannerContract uiStateProvider,
      AccountStore repository, ErrorHandler<VerificationError> errorHandler,
      NavigationListener navigationListener, HandlerHandle analytics, CoroutineScope scope) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieCoordinator(permissionChecker, uiStateProvider, repository, errorHandler, navigationListener, analytics, scope));
  }
}
