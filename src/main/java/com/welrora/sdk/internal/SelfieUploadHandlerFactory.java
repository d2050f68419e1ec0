/*
 * Supplies a SelfieUploadHandler from QesFlowModule.provideSelfieUploadHandler, built from a
 * Labeled, a Coordinator and two error handlers, one for QesError2 and one for VerificationError.
 * get() resolves the four providers on every call, in that order, and passes them through the
 * static provideSelfieUploadHandler. The factory caches nothing.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieUploadHandlerFactory implements Factory<SelfieUploadHandler> {
  private final QesFlowModule module;

  private final Provider<Labeled> labeledProvider;

  private final Provider<Coordinator> coordinatorProvider;

  /**
   * This and the next provider differ only in their type argument; after erasure both are plain
   * Provider objects at run time, so the generic types alone keep them from being swapped.
   */
  private final Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider;

  private final Provider<ErrorHandler<VerificationError>> verificationErrorHandlerProvider;

  public SelfieUploadHandlerFactory(QesFlowModule module, Provider<Labeled> labeledProvider,
      Provider<Coordinator> coordinatorProvider,
      Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider,
      Provider<ErrorHandler<VerificationError>> verificationErrorHandlerProvider) {
    this.module = module;
    this.labeledProvider = labeledProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.qesErrorHandlerProvider = qesErrorHandlerProvider;
    this.verificationErrorHandlerProvider = verificationErrorHandlerProvider;
  }

  @Override
  public SelfieUploadHandler get() {
    // If one provider throws, the later ones are not resolved and the module is not called.
    return provideSelfieUploadHandler(module, labeledProvider.get(), coordinatorProvider.get(), qesErrorHandlerProvider.get(), verificationErrorHandlerProvider.get());
  }

  public static SelfieUploadHandlerFactory create(QesFlowModule module,
      Provider<Labeled> labeledProvider, Provider<Coordinator> coordinatorProvider,
      Provider<ErrorHandler<QesError2>> qesErrorHandlerProvider,
      Provider<ErrorHandler<VerificationError>> verificationErrorHandlerProvider) {
    return new SelfieUploadHandlerFactory(module, labeledProvider, coordinatorProvider, qesErrorHandlerProvider, verificationErrorHandlerProvider);
  }

  /**
   * Callable directly with already-resolved instances, in the same order get() uses.
   */
  public static SelfieUploadHandler provideSelfieUploadHandler(QesFlowModule module,
      Labeled labeled, Coordinator coordinator, ErrorHandler<QesError2> qesErrorHandler,
      ErrorHandler<VerificationError> verificationErrorHandler) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSelfieUploadHandler(labeled, coordinator, qesErrorHandler, verificationErrorHandler));
  }
}
