/*
 * Holds only the EventHandlerModule, so get() has no providers to resolve. Each call asks the
 * module again, and whether the same mapper comes back each time is decided by the module, not
 * here.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The VerificationError mapper comes from EventHandlerModule.provideOutcomeProvider with no
 * inputs. A null result throws NullPointerException.
 */
public final class EventHandlerModule_ProvideErrorMapperFactory implements Factory<ErrorMapper<VerificationError>> {
    private final EventHandlerModule module;

    public EventHandlerModule_ProvideErrorMapperFactory(EventHandlerModule module) {
        this.module = module;
    }

    @Override
    public ErrorMapper<VerificationError> get() {
        // Plain delegation to the static method, which also serves callers that hold a module
        // directly.
        return provideErrorMapper(module);
    }

    public static EventHandlerModule_ProvideErrorMapperFactory create(EventHandlerModule module) {
        return new EventHandlerModule_ProvideErrorMapperFactory(module);
    }

    public static ErrorMapper<VerificationError> provideErrorMapper(EventHandlerModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOutcomeProvider());
    }
}
