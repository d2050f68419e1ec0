package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowHandleFactory implements Factory<FlowHandle> {
  private final QesModule module;

  public FlowHandleFactory(QesModule module) {
    this.module = module;
  }

  /**
   * The FlowHandle comes from provideQesFlow. A null return throws NullPointerException.
   */
  public static FlowHandle provideFlowHandle(QesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQesFlow());
  }

  @Override
  public FlowHandle get() {
    return provideFlowHandle(module);
  }

  public static FlowHandleFactory create(QesModule module) {
    return new FlowHandleFactory(module);
  }
}
