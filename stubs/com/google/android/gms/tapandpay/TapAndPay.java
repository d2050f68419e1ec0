// Stand-in for Google Pay's TapAndPay entry point (not served by any registry here): hands out the
// client of the stand-in wallet service in this package.
package com.google.android.gms.tapandpay;

import android.app.Activity;

public final class TapAndPay {

    private TapAndPay() {
    }

    /** Called back on the main thread after each change of the wallet: wallet created, token added, selected or deleted. */
    public interface DataChangedListener {
        void onDataChanged();
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient(activity);
    }
}
