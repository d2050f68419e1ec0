/*
 * Orders JMRTD PACEInfo entries by key agreement algorithm, so that in an ascending sort DH
 * entries come before ECDH ones and entries with the same algorithm compare equal.
 */
package com.welrora.nfc.internal

import org.jmrtd.lds.PACEInfo
import java.util.Comparator

class PaceInfoComparator : Comparator<PACEInfo> {

    enum class KeyAgreementAlgorithm {
        ECDH, DH,
    }

    override fun compare(info1: PACEInfo, info2: PACEInfo): Int {

        // Enum valueOf throws IllegalArgumentException for any algorithm name other than ECDH or
        // DH.
        val keyAgreementAlgorithm1 =
            KeyAgreementAlgorithm.valueOf(PACEInfo.toKeyAgreementAlgorithm(info1.objectIdentifier))
        val keyAgreementAlgorithm2 =
            KeyAgreementAlgorithm.valueOf(PACEInfo.toKeyAgreementAlgorithm(info2.objectIdentifier))

        return when {
            keyAgreementAlgorithm1 == KeyAgreementAlgorithm.ECDH && keyAgreementAlgorithm2 == KeyAgreementAlgorithm.ECDH
            -> {
                0
            }
            keyAgreementAlgorithm1 == KeyAgreementAlgorithm.DH && keyAgreementAlgorithm2 == KeyAgreementAlgorithm.DH
            -> {
                0
            }
            // For ECDH against DH this returns 1, so ECDH sorts last. DH against ECDH reaches the
            // else branch and returns -1.
            keyAgreementAlgorithm1 == KeyAgreementAlgorithm.ECDH
            -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
