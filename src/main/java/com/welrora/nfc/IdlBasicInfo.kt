package com.welrora.nfc

import java.util.Date

/**
 * The holder and licence data of a driving licence chip (its DG1).
 */
data class IdlBasicInfo(
    val firstName: String,
    val lastName: String,
    val birthDate: Date?,
    val birthPlace: String?,
    val documentNumber: String,
    val issueDate: Date?,
    val expirationDate: Date?,
)
