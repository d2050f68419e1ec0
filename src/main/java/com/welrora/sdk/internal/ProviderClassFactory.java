/*
 * Returns the Step subclass that SelfieModule.provideSelfieModuleClass gives, asking the module
 * again on every get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderClassFactory implements Factory<Class<? extends Step>> {

    /**
     * Holds the constructor's container argument under the field name component.
     */
    private final SelfieModule component;

    public ProviderClassFactory(SelfieModule container) {
        this.component = container;
    }

    public static Class<? extends Step> provideSelfieModuleClass(SelfieModule container) {
        // A null Class throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideSelfieModuleClass());
    }

    @Override
    public Class<? extends Step> get() {
        return provideSelfieModuleClass(component);
    }

    public static ProviderClassFactory create(SelfieModule container) {
        return new ProviderClassFactory(container);
    }
}
