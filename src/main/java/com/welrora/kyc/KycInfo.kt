package com.welrora.kyc

import com.welrora.core.DeviceMetadata

/**
 * All data of one identity check. Every part but the person, the provider and the metadata stays
 * null until it is collected.
 */
data class KycInfo @JvmOverloads constructor(
    var provider: Provider = Provider(),
    var person: Person = Person(),
    var document: Document? = null,
    var secondaryDocuments: List<SecondaryDocument> = emptyList(),
    var selfie: Attachment.Selfie? = null,
    var address: Address? = null,
    var contacts: Contacts? = null,
    var taxInfo: TaxInfo? = null,
    var profession: Profession? = null,
    var metadata: DeviceMetadata = DeviceMetadata(),
)

/**
 * Copies every mutable part, so changes to the copy never reach the original. Bitmaps and chip data
 * are shared, since nothing changes them in place.
 */
fun deepCopy(kycInfo: KycInfo): KycInfo = with(kycInfo) {
    copy(
        provider = provider.copy(),
        person = person.copy(),
        document = document?.copy(images = document?.images?.toList()),
        secondaryDocuments = secondaryDocuments.map { it.copy(images = it.images?.toList()) },
        selfie = selfie?.copy(),
        address = address?.copy(),
        contacts = contacts?.copy(),
        taxInfo = taxInfo?.copy(),
        profession = profession?.copy(),
        metadata = with(metadata) {
            DeviceMetadata(location, ipAddress, language, region, model, osVersion, sdkVersion, osCompromised)
        },
    )
}
