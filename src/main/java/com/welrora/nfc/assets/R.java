package com.welrora.nfc.assets;

/** Generated resource ids. */
public final class R {

    private R() {
        // Empty
    }

    /** Inner class that is generated to provide reference to raw resources. */
    public static final class raw {

        /** id for resource nfc_video_drivers_license_dark*/
        public static final int nfc_video_drivers_license_dark = 2131755038;

        /** id for resource nfc_video_drivers_license_light*/
        public static final int nfc_video_drivers_license_light = 2131755039;

        /** id for resource nfc_video_id_card_dark*/
        public static final int nfc_video_id_card_dark = 2131755040;

        /** id for resource nfc_video_id_card_light*/
        public static final int nfc_video_id_card_light = 2131755041;

        /** id for resource nfc_video_passport_dark*/
        public static final int nfc_video_passport_dark = 2131755042;

        /** id for resource nfc_video_passport_light*/
        public static final int nfc_video_passport_light = 2131755043;

        /** id for resource nfc_video_residence_permit_dark*/
        public static final int nfc_video_residence_permit_dark = 2131755044;

        /** id for resource nfc_video_residence_permit_light*/
        public static final int nfc_video_residence_permit_light = 2131755045;

        private raw() {
            // Empty
        }
    }
}
