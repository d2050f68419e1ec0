// Stand-in for Google Pay's TapAndPay UserAddress (not served by any registry here): the card
// holder's address sent with a push tokenize request.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
    public final String name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber;

    private UserAddress(Builder b) {
        name = b.name;
        address1 = b.address1;
        address2 = b.address2;
        locality = b.locality;
        administrativeArea = b.administrativeArea;
        countryCode = b.countryCode;
        postalCode = b.postalCode;
        phoneNumber = b.phoneNumber;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber;

        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress1(String address1) { this.address1 = address1; return this; }
        public Builder setAddress2(String address2) { this.address2 = address2; return this; }
        public Builder setLocality(String locality) { this.locality = locality; return this; }
        public Builder setAdministrativeArea(String area) { this.administrativeArea = area; return this; }
        public Builder setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }
        public Builder setPostalCode(String postalCode) { this.postalCode = postalCode; return this; }
        public Builder setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; return this; }

        public UserAddress build() {
            return new UserAddress(this);
        }
    }
}
