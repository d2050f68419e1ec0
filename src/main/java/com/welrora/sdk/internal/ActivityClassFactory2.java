/*
 * Provides the Class of a Step subtype from DocumentModule.provideFlowClass, returning whatever
 * Class object the module yields on each get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityClassFactory2 implements Factory<Class<? extends Step>> {

    private final DocumentModule container;

    public ActivityClassFactory2(DocumentModule container) {
        this.container = container;
    }

    public static Class<? extends Step> provideFlowClass(DocumentModule container) {
        // A null Class from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideFlowClass());
    }

    @Override
    public Class<? extends Step> get() {
        return provideFlowClass(this.container);
    }

    public static ActivityClassFactory2 create(DocumentModule container) {
        return new ActivityClassFactory2(container);
    }
}
