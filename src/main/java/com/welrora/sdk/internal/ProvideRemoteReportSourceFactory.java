/*
 * Gets RemoteReportSource from ErrorPopupModule2.provideErrorPopupStateBuilder, using only the
 * module captured at construction.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRemoteReportSourceFactory implements Factory<RemoteReportSource> {
    private final ErrorPopupModule2 module;

    public ProvideRemoteReportSourceFactory(ErrorPopupModule2 module) {
        this.module = module;
    }

    @Override
    public RemoteReportSource get() {
        return provideRemoteReportSource(module);
    }

    public static ProvideRemoteReportSourceFactory create(ErrorPopupModule2 module) {
        return new ProvideRemoteReportSourceFactory(module);
    }

    /**
     * Every call goes back to the module, and a null from it throws NullPointerException rather
     * than reaching the injection site.
     */
    public static RemoteReportSource provideRemoteReportSource(ErrorPopupModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideErrorPopupStateBuilder());
    }
}
