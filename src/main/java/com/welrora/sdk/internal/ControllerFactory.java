/*
 * Builds a SkipAwareCoordinator by feeding a FirstStep, a TinRequirementChecker and a
 * SkipTinDetailsUseCase to TinFlowModule.provideSkipFlowController. The three providers are read
 * in that order in get(), and the values go positionally into provideController, whose parameter
 * names initiator, fallback and validator stand in place of the provider field names.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<SkipAwareCoordinator> {

    private final TinFlowModule module;

    private final Provider<FirstStep> firstProvider;

    private final Provider<TinRequirementChecker> secondProvider;

    private final Provider<SkipTinDetailsUseCase> thirdProvider;

    public ControllerFactory(TinFlowModule module, Provider<FirstStep> firstProvider, Provider<TinRequirementChecker> secondProvider, Provider<SkipTinDetailsUseCase> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public SkipAwareCoordinator get() {
        // Each call resolves all three providers again; the coordinator is not cached here.
        return provideController(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }

    public static ControllerFactory create(TinFlowModule module, Provider<FirstStep> firstProvider, Provider<TinRequirementChecker> secondProvider, Provider<SkipTinDetailsUseCase> thirdProvider) {
        return new ControllerFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static SkipAwareCoordinator provideController(TinFlowModule module, FirstStep initiator, TinRequirementChecker fallback, SkipTinDetailsUseCase validator) {
        // Null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSkipFlowController(initiator, fallback, validator));
    }
}
