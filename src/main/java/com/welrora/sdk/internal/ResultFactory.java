/*
 * Exposes the TinFlowModule's ErrorMapper for permission failures as a Dagger binding and checks
 * it for null.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultFactory implements Factory<ErrorMapper<CaptureFailure.PermissionsFailure>> {
    private final TinFlowModule module;

    public ResultFactory(TinFlowModule module) {
        this.module = module;
    }

    public static ErrorMapper<CaptureFailure.PermissionsFailure> provideResult(TinFlowModule module) {
        // Needs no other bindings. The module is asked again on every get(), and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePermissionErrorPopupStateBuilder());
    }

    @Override
    public ErrorMapper<CaptureFailure.PermissionsFailure> get() {
        return provideResult(this.module);
    }

    public static ResultFactory create(TinFlowModule module) {
        return new ResultFactory(module);
    }
}
