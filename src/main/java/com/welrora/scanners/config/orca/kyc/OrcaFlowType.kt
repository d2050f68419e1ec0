/*
 * Kinds of KYC flow, each paired with a fixed string name held in flowName.
 */
package com.welrora.scanners.config.orca.kyc

enum class OrcaFlowType(val flowName: String) {
    DEFAULT("defaultFlow"),
    CUSTOM("customFlow"),
    TEST_ME("testMe"),
    STANDALONE_SELFIE("standaloneSelfie"),
    STANDALONE_DOCUMENT("standaloneDocument")
}
