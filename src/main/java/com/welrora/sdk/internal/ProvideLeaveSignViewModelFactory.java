/*
 * Exposes the LeaveSignViewModel that QesFlowModule.provideUiStateProvider builds, and takes no
 * input besides the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLeaveSignViewModelFactory implements Factory<LeaveSignViewModel> {
    private final QesFlowModule module;

    public ProvideLeaveSignViewModelFactory(QesFlowModule module) {
        this.module = module;
    }

    @Override
    public LeaveSignViewModel get() {
        return provideLeaveSignViewModel(module);
    }

    public static ProvideLeaveSignViewModelFactory create(QesFlowModule module) {
        return new ProvideLeaveSignViewModelFactory(module);
    }

    /**
     * Each call reaches the module again, since nothing is kept here, and a null result throws
     * NullPointerException.
     */
    public static LeaveSignViewModel provideLeaveSignViewModel(QesFlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUiStateProvider());
    }
}
