/*
 * Supplies the ErrorHandler<VerificationError> by combining a NavigatingErrorHandler2, a
 * NavigationErrorPopupStateBuilder, an ErrorPopupPresenter, analytics and a coroutine scope
 * through ErrorPopupModule2.provideNavigationErrorPopupPresenter. The providers are stored at
 * construction and resolved only inside get(), and each call reads all five again before the
 * static proxy invokes the module. ProvideSelfieCoordinatorFactory takes a provider of this same
 * ErrorHandler<VerificationError> type.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideVerificationErrorHandlerFactory implements Factory<ErrorHandler<VerificationError>> {
  private final ErrorPopupModule2 module;

  private final Provider<NavigatingErrorHandler2> navigatingErrorHandlerProvider;

  /**
   * Holds a NavigationErrorPopupStateBuilder. It is the second module argument, which the proxy
   * names verificationErrorMapper.
   */
  private final Provider<NavigationErrorPopupStateBuilder> verificationErrorMapperProvider;

  private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProvideVerificationErrorHandlerFactory(ErrorPopupModule2 module,
      Provider<NavigatingErrorHandler2> navigatingErrorHandlerProvider,
      Provider<NavigationErrorPopupStateBuilder> verificationErrorMapperProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.navigatingErrorHandlerProvider = navigatingErrorHandlerProvider;
    this.verificationErrorMapperProvider = verificationErrorMapperProvider;
    this.errorPopupPresenterProvider = errorPopupPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ErrorHandler<VerificationError> get() {
    // Provider order must line up with the proxy's parameter list: navigating handler, state
    // builder, presenter, analytics, scope.
    return proxyProvideVerificationErrorHandler(module, navigatingErrorHandlerProvider.get(), verificationErrorMapperProvider.get(), errorPopupPresenterProvider.get(), analyticsProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideVerificationErrorHandlerFactory create(ErrorPopupModule2 module,
      Provider<NavigatingErrorHandler2> navigatingErrorHandlerProvider,
      Provider<NavigationErrorPopupStateBuilder> verificationErrorMapperProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideVerificationErrorHandlerFactory(module, navigatingErrorHandlerProvider, verificationErrorMapperProvider, errorPopupPresenterProvider, analyticsProvider, coroutineScopeProvider);
  }

  public static ErrorHandler<VerificationError> proxyProvideVerificationErrorHandler(ErrorPopupModule2 instance,
      NavigatingErrorHandler2 navigatingErrorHandler2, NavigationErrorPopupStateBuilder verificationErrorMapper,
      ErrorPopupPresenter errorPopupPresenter, Analytics analytics, CoroutineScope coroutineScope) {
    // Arguments must match provideNavigationErrorPopupPresenter's parameter order. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationErrorPopupPresenter(navigatingErrorHandler2, verificationErrorMapper, errorPopupPresenter, analytics, coroutineScope));
  }
}
