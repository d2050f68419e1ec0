package com.welrora.sdk.internal

/**
 * Body of the start-signature request.
 */
internal data class StartSignatureRequest(
    val deviceMetaData: StartSignatureMetadata,
    val mobilePhoneNumber: String?,
)
