/*
 * Supplies a Function0<String> by passing a QesFlowDataBundle to
 * QesFlowModule.provideStatusTokenProvider and null-checking the returned function.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideStringFunctionFactory implements Factory<Function0<String>> {
  private final QesFlowModule module;

  private final Provider<QesFlowDataBundle> qesFlowDataBundleProvider;

  public ProvideStringFunctionFactory(QesFlowModule module,
      Provider<QesFlowDataBundle> qesFlowDataBundleProvider) {
    this.module = module;
    this.qesFlowDataBundleProvider = qesFlowDataBundleProvider;
  }

  @Override
  public Function0<String> get() {
    return proxyProvideStringFunction(module, qesFlowDataBundleProvider.get());
  }

  public static ProvideStringFunctionFactory create(QesFlowModule module,
      Provider<QesFlowDataBundle> qesFlowDataBundleProvider) {
    return new ProvideStringFunctionFactory(module, qesFlowDataBundleProvider);
  }

  public static Function0<String> proxyProvideStringFunction(QesFlowModule instance,
      QesFlowDataBundle qesFlowDataBundle) {
    // Only the function is checked for null here. The String it yields is produced later, when a
    // caller invokes it, and this factory does not check it.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusTokenProvider(qesFlowDataBundle));
  }
}
