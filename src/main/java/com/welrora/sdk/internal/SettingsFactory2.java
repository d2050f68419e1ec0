/*
 * Supplies LocationAnalytics from QesFlowModule.provideLocationAnalytics, which takes no
 * arguments, so get() only needs the stored module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory2 implements Factory<LocationAnalytics> {

    private final QesFlowModule container;

    public SettingsFactory2(QesFlowModule container) {
        this.container = container;
    }

    public static LocationAnalytics provideLocationAnalytics(QesFlowModule container) {
        // A null result from the module throws a NullPointerException rather than reaching the
        // injection site.
        return Preconditions.checkNotNullFromProvides(container.provideLocationAnalytics());
    }

    @Override
    public LocationAnalytics get() {
        return provideLocationAnalytics(this.container);
    }

    public static SettingsFactory2 create(QesFlowModule container) {
        return new SettingsFactory2(container);
    }
}
