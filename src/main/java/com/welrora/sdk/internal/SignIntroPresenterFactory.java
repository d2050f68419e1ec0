/*
 * Builds a SignIntroPresenter from an IntroEventHandler and a CoroutineScope through
 * QesFlowModule.provideSignatureStatusCoordinator.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignIntroPresenterFactory implements Factory<SignIntroPresenter> {
  private final QesFlowModule module;

  private final Provider<IntroEventHandler> introEventHandlerProvider;

  /**
   * Supplies the CoroutineScope passed to the module; this factory neither manages nor cancels it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public SignIntroPresenterFactory(QesFlowModule module,
      Provider<IntroEventHandler> introEventHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.introEventHandlerProvider = introEventHandlerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SignIntroPresenter get() {
    // The event handler is read before the scope, both on every call, so each get() returns
    // whatever the module builds from the current values of the two providers.
    return provide(module, introEventHandlerProvider.get(), scopeProvider.get());
  }

  public static SignIntroPresenterFactory create(QesFlowModule module,
      Provider<IntroEventHandler> introEventHandlerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SignIntroPresenterFactory(module, introEventHandlerProvider, scopeProvider);
  }

  public static SignIntroPresenter provide(QesFlowModule module,
      IntroEventHandler introEventHandler, CoroutineScope scope) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideSignatureStatusCoordinator(introEventHandler, scope));
  }
}
