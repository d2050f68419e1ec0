/*
 * Builds a complete KycInfo, passes it to KycOutputProcessorImpl.handle as a successful Result,
 * and parses the returned string as JSON. The test checks how dates, enums, image attachments and
 * coordinates are written, and that the processor stores the very same object in KycResultHolder.
 * It then reads the JSON back with KycInfoDeserializer and checks the person, the address and the
 * document fields. The output format and the deserializer are therefore tested together.
 */
package com.welrora.adapters.kyc

import android.graphics.Bitmap
import com.welrora.adapters.serialization.KycInfoDeserializer
import com.welrora.core.DeviceMetadata
import com.welrora.core.DocumentFileSide
import com.welrora.core.DocumentType
import com.welrora.core.Gender
import com.welrora.core.location.Coordinate
import com.welrora.kyc.Address
import com.welrora.kyc.Attachment
import com.welrora.kyc.Document
import com.welrora.kyc.KycInfo
import com.welrora.kyc.Person
import com.welrora.scanners.KycResultHolder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URI
import java.util.Date

/**
 * Robolectric supplies the Application context and a working Bitmap, so the test runs on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class KycOutputProcessorTest {

    /** The reply holds the data given, images as files, and reads back as KYC data (validateKyc's input). */
    @Test
    fun kycInfoIsWrittenAsJsonThatReadsBack() {
        val birthDate = Date(662601600000) // 1990-12-31 UTC
        // The birth instant is a whole number of days since the epoch, so its date-only form keeps
        // the full value; the person equality after reading back depends on that.
        val kycInfo = KycInfo(
            person = Person(firstName = "Anna", lastName = "Jansen", gender = Gender.FEMALE, birthDate = birthDate),
            document = Document(
                type = DocumentType.PASSPORT,
                number = "C01X00T47",
                images = listOf(
                    Attachment.Document(
                        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), DocumentFileSide.FRONT, false,
                        1714555800000, Coordinate(52.37, 4.89),
                    )
                ),
            ),
            address = Address(street = "Damrak", streetNumber = 1, postalCode = "1012LG", city = "Amsterdam"),
            metadata = DeviceMetadata(coordinate = Coordinate(52.37, 4.89)),
        )

        // The processor needs a Context; on success, handle returns the JSON as a string.
        val json = JSONObject(KycOutputProcessorImpl(RuntimeEnvironment.getApplication()).handle(Result.success(kycInfo)))

        assertEquals("1990-12-31", json.getJSONObject("person").getString("birthDate"))
        assertEquals("FEMALE", json.getJSONObject("person").getString("gender"))
        val image = json.getJSONObject("document").getJSONArray("images").getJSONObject(0)
        // File(URI(...)) accepts only a file: URI, so this proves the bitmap was saved to disk and
        // referenced, not embedded.
        assertTrue(File(URI(image.getString("image"))).isFile)
        // The attachment's epoch-millisecond time is written as ISO-8601 in UTC with milliseconds,
        // unlike birthDate, which has no time part.
        assertEquals("2024-05-01T09:30:00.000Z", image.getString("timestamp"))
        // The metadata coordinate is written under the key "location"; a delta of 0.0 requires the
        // exact double.
        assertEquals(52.37, json.getJSONObject("metadata").getJSONObject("location").getDouble("latitude"), 0.0)
        // assertSame requires the same reference to be held, not an equal copy.
        assertSame(kycInfo, KycResultHolder.kycInfo)

        val readBack = KycInfoDeserializer(true).deserialize(json)
        assertEquals(kycInfo.person, readBack.person)
        assertEquals(kycInfo.address, readBack.address)
        // Only these document fields are compared; single() also fails if the read-back holds more
        // or fewer than one image.
        assertEquals("C01X00T47", readBack.document?.number)
        assertEquals(DocumentFileSide.FRONT, readBack.document?.images?.single()?.fileSide)
    }
}
