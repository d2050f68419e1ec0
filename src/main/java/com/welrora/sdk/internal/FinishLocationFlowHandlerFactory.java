/*
 * Produces a LocationListener by passing a SignatureSubmitter, a TextPair, a LeaveSignViewModel
 * and a QesError2 error handler, each taken from its provider, to
 * QesFlowModule.provideFinishLocationFlowHandler. The providers are only stored at construction
 * and are queried on each get, so every get returns whatever the module builds from freshly
 * fetched values.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishLocationFlowHandlerFactory implements Factory<LocationListener> {
  private final QesFlowModule module;

  private final Provider<SignatureSubmitter> signatureSubmitterProvider;

  private final Provider<TextPair> textPairProvider;

  private final Provider<LeaveSignViewModel> leaveSignViewModelProvider;

  /**
   * Typed to QesError2, so only an ErrorHandler binding for that error type satisfies it.
   */
  private final Provider<ErrorHandler<QesError2>> errorHandlerProvider;

  public FinishLocationFlowHandlerFactory(QesFlowModule module,
      Provider<SignatureSubmitter> signatureSubmitterProvider,
      Provider<TextPair> textPairProvider, Provider<LeaveSignViewModel> leaveSignViewModelProvider,
      Provider<ErrorHandler<QesError2>> errorHandlerProvider) {
    this.module = module;
    this.signatureSubmitterProvider = signatureSubmitterProvider;
    this.textPairProvider = textPairProvider;
    this.leaveSignViewModelProvider = leaveSignViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LocationListener get() {
    // The four providers are asked in argument order before the module is called; a provider that
    // throws stops the call.
    return provideFinishLocationFlowHandler(module, signatureSubmitterProvider.get(), textPairProvider.get(), leaveSignViewModelProvider.get(), errorHandlerProvider.get());
  }

  public static FinishLocationFlowHandlerFactory create(QesFlowModule module,
      Provider<SignatureSubmitter> signatureSubmitterProvider,
      Provider<TextPair> textPairProvider, Provider<LeaveSignViewModel> leaveSignViewModelProvider,
      Provider<ErrorHandler<QesError2>> errorHandlerProvider) {
    return new FinishLocationFlowHandlerFactory(module, signatureSubmitterProvider, textPairProvider, leaveSignViewModelProvider, errorHandlerProvider);
  }

  public static LocationListener provideFinishLocationFlowHandler(QesFlowModule instance,
      SignatureSubmitter signatureSubmitter, TextPair textPair,
      LeaveSignViewModel leaveSignViewModel, ErrorHandler<QesError2> errorHandler) {
    // A null module result triggers NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFinishLocationFlowHandler(signatureSubmitter, textPair, leaveSignViewModel, errorHandler));
  }
}
