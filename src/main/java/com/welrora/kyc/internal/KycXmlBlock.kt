/*
 * Acts as a function on an XmlWriter that writes one KycInfo document's top-level fields in a
 * fixed order through the serializer. It also nests the identification, profession and metadata
 * sections.
 */
package com.welrora.kyc.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.kyc.KycInfo

/**
 * A KycXmlBlock that write sections of the [KycInfo] channelling
 * to methods on the [KycXmlSerializer].
 */
internal class KycXmlBlock(
    private val info: KycInfo,
    private val serializer: KycXmlSerializer
) : (XmlWriter) -> Unit {

    override fun invoke(xml: XmlWriter) = xml.writeDocument()

    private fun XmlWriter.writeDocument() = with(serializer) {
        element("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")
        // The !! throws NullPointerException when the provider has no client number, after the
        // namespace element has already been written.
        element("ClientNumberProvider", info.provider.clientNumber!!)
        element("ModifiedDateTime", iso8601ExtendedFormat.format(timestampProvider.currentTime))
        element("Provider", info.provider.name!!)
        element("Identification", IdentificationBlock(serializer, info))
        addProfession(info.profession)
        // The metadata gets an analytics id only once analytics is initialized, and null
        // otherwise.
        addMetadata(info.metadata, if (FourthlineAnalytics.isInitialized()) serializer.analyticsId() else null)
    }
}
