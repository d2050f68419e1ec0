package com.welrora.sdk.internal

/**
 * The NFC read section of the document flow.
 */
internal interface NfcReadContract {
    /**
     * The navigation effects of this section; the document flow router hands them to its
     * coordinator. They are the NFC scanner's, which the standalone NFC flow's coordinator takes
     * too: the flow's navigator offers them to that one first, then to the document flow router.
     */
    interface Nav : DocumentFlowNavigationEffect
}
