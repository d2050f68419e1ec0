/*
 * Dagger factory for FlavorProvider. get delegates to the static provide, which calls
 * QesModule.provideQesFlow on the module given to the constructor or to create.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the flow's FlavorProvider (its QesFlowParams) from QesModule.provideQesFlow.
 */
public final class FlowConfigurationFactory implements Factory<FlavorProvider> {
  private final QesModule module;

  public FlowConfigurationFactory(QesModule module) {
    this.module = module;
  }

  @Override
  public FlavorProvider get() {
    return provide(module);
  }

  public static FlowConfigurationFactory create(QesModule module) {
    return new FlowConfigurationFactory(module);
  }

  /**
   * Throws a NullPointerException if provideQesFlow returns null, instead of passing null on.
   */
  public static FlavorProvider provide(QesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideQesFlow());
  }
}
