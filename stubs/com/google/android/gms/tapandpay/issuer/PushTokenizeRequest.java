// Stand-in for Google Pay's TapAndPay PushTokenizeRequest (not served by any registry here): the
// card an issuer asks the stand-in wallet to add.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    public final byte[] opaquePaymentCard;
    public final int network, tokenServiceProvider;
    public final String displayName, lastDigits;
    public final UserAddress userAddress;

    private PushTokenizeRequest(Builder b) {
        opaquePaymentCard = b.opaquePaymentCard;
        network = b.network;
        tokenServiceProvider = b.tokenServiceProvider;
        displayName = b.displayName;
        lastDigits = b.lastDigits;
        userAddress = b.userAddress;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private int network, tokenServiceProvider;
        private String displayName, lastDigits;
        private UserAddress userAddress;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) { this.opaquePaymentCard = opaquePaymentCard; return this; }
        public Builder setNetwork(int network) { this.network = network; return this; }
        public Builder setTokenServiceProvider(int tsp) { this.tokenServiceProvider = tsp; return this; }
        public Builder setDisplayName(String displayName) { this.displayName = displayName; return this; }
        public Builder setLastDigits(String lastDigits) { this.lastDigits = lastDigits; return this; }
        public Builder setUserAddress(UserAddress userAddress) { this.userAddress = userAddress; return this; }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
