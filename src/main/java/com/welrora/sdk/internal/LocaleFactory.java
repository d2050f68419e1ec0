/*
 * Supplies a Locale2 from QesFlowModule.provideLocationHolder; the factory holds only the module
 * and delegates to it on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleFactory implements Factory<Locale2> {

    private final QesFlowModule container;

    public LocaleFactory(QesFlowModule container) {
        this.container = container;
    }

    public static Locale2 provideLocationHolder(QesFlowModule container) {
        // A null result throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(container.provideLocationHolder());
    }

    @Override
    public Locale2 get() {
        return provideLocationHolder(this.container);
    }

    public static LocaleFactory create(QesFlowModule container) {
        return new LocaleFactory(container);
    }
}
