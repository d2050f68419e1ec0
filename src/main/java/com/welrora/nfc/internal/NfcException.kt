package com.welrora.nfc.internal

/**
 * A failed stage of a chip read; the message comes from [ErrorMessages].
 */
internal sealed class NfcException(message: String) : Exception(message) {
    /** The tag left the field or the connection dropped, whatever stage was running. */
    class Connection(message: String) : NfcException(message)
    class Connect(message: String) : NfcException(message)
    class Read(message: String) : NfcException(message)
    class DataGroups(message: String) : NfcException(message)
    /** A security check ran and the chip failed it. */
    class CheckFailed(message: String) : NfcException(message)
    /** The chip offers no protocol the given key can open. */
    class NotSupported(message: String) : NfcException(message)
}
