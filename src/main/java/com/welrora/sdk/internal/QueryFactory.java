/*
 * Supplies an ErrorActionHandler from ErrorPopupModule2.provideErrorPopupClicksHandler; the module
 * method takes no arguments, so the factory stores only the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryFactory implements Factory<ErrorActionHandler> {

    private final ErrorPopupModule2 module;

    public QueryFactory(ErrorPopupModule2 module) {
        this.module = module;
    }

    @Override
    public ErrorActionHandler get() {
        return provideQuery(this.module);
    }

    public static QueryFactory create(ErrorPopupModule2 module) {
        return new QueryFactory(module);
    }

    public static ErrorActionHandler provideQuery(ErrorPopupModule2 module) {
        // Null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideErrorPopupClicksHandler());
    }
}
