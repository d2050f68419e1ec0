/*
 * Steps that a custom flow may list; OrcaLauncher maps each step to one KycFlow.
 */
package com.welrora.scanners.config.orca.kyc

enum class OrcaFlowStep {
    SELFIE,
    DOCUMENT,
    LOCATION,
    ADDRESS,
    CONTACT_DETAILS,
    TIN
}
