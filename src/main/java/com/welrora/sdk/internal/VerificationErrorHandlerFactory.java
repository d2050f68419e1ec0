/*
 * Supplies an ErrorHandler<VerificationError> from ErrorPopupModule.provideErrorPopup, built from
 * a SelfieErrorDelegate, an ErrorDialogMapper, an ErrorPopupPresenter, Analytics and a
 * CoroutineScope. get() resolves the five providers in that order on every call and passes them
 * through the static provideVerificationErrorHandler, caching nothing. DaggerComponent builds this
 * binding through create(...) and wraps it in DoubleCheck, so one screen component holds one
 * handler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VerificationErrorHandlerFactory implements Factory<ErrorHandler<VerificationError>> {
  private final ErrorPopupModule module;

  private final Provider<SelfieErrorDelegate> selfieErrorDelegateProvider;

  private final Provider<ErrorDialogMapper> errorDialogMapperProvider;

  private final Provider<ErrorPopupPresenter> errorPopupPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Handed to the module unchanged; in DaggerComponent this is the activity-level coroutine scope,
   * shared by all screen components of one activity.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public VerificationErrorHandlerFactory(ErrorPopupModule module,
      Provider<SelfieErrorDelegate> selfieErrorDelegateProvider,
      Provider<ErrorDialogMapper> errorDialogMapperProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.selfieErrorDelegateProvider = selfieErrorDelegateProvider;
    this.errorDialogMapperProvider = errorDialogMapperProvider;
    this.errorPopupPresenterProvider = errorPopupPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ErrorHandler<VerificationError> get() {
    // Any provider that throws stops the later ones, and the module is not called.
    return provideVerificationErrorHandler(module, selfieErrorDelegateProvider.get(), errorDialogMapperProvider.get(), errorPopupPresenterProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static VerificationErrorHandlerFactory create(ErrorPopupModule module,
      Provider<SelfieErrorDelegate> selfieErrorDelegateProvider,
      Provider<ErrorDialogMapper> errorDialogMapperProvider,
      Provider<ErrorPopupPresenter> errorPopupPresenterProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    return new VerificationErrorHandlerFactory(module, selfieErrorDelegateProvider, errorDialogMapperProvider, errorPopupPresenterProvider, analyticsProvider, scopeProvider);
  }

  public static ErrorHandler<VerificationError> provideVerificationErrorHandler(
      ErrorPopupModule module, SelfieErrorDelegate selfieErrorDelegate,
      ErrorDialogMapper errorDialogMapper, ErrorPopupPresenter errorPopupPresenter,
      Analytics analytics, CoroutineScope scope) {
    // A null from provideErrorPopup throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideErrorPopup(selfieErrorDelegate, errorDialogMapper, errorPopupPresenter, analytics, scope));
  }
}
