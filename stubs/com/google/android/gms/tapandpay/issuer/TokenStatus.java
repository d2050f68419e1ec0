// Stand-in for Google Pay's TapAndPay TokenStatus (not served by any registry here): a token's state
// and whether it is the selected one, as the stand-in wallet holds them.
package com.google.android.gms.tapandpay.issuer;

public final class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
