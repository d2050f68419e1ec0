/*
 * Tests FourthlineKycInfoProcessor's validate and createZip on JSON records built by record(),
 * which writes a small PNG into the cache directory and points to it by file URI. Each test
 * changes a fresh record to reach one outcome. For validate, that is a valid reply, per-section
 * error codes, or a JSONException whose message is itself a JSON error object. For createZip, the
 * test opens the zip named by the reply's file URI and checks its entries and XML, or expects a
 * refusal. Video durations come from ShadowMediaMetadataRetriever, registered for the video's path
 * before the record is used.
 */
package com.welrora.adapters.kyc

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import com.welrora.core.FourthlineFileManager
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.io.RandomAccessFile
import java.net.URI
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class FourthlineKycInfoProcessorTest {

    /**
     * Supplies cacheDir for the fixture files and is the context passed to createZip.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun validateAcceptsAValidRecordAndReportsEachRule() {
        // The comparison is on exact toString output, so both key order and the empty errors
        // object must match.
        assertEquals("""{"isValid":true,"errors":{}}""", FourthlineKycInfoProcessor.validate(record().toString()).toString())

        // The video holds 16 zero bytes; its duration exists only as shadow metadata for this
        // path, so the path must match the one in the URL.
        val video = file("video.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_DURATION, "12000")
        val bad = record().apply {
            getJSONObject("provider").remove("clientNumber")
            // A blank last name is expected to fail like a missing one would.
            getJSONObject("person").put("lastName", " ")
            getJSONObject("document").remove("type")
            // Latitude 91.0 lies outside the valid range of -90 to 90.
            getJSONObject("document").put("videoRecording", video(video, 91.0))
            getJSONObject("address").remove("streetNumber")
            getJSONObject("contacts").put("email", "anna.example.com")
            getJSONObject("taxInfo").remove("taxpayerIdentificationNumber")
        }
        val result = FourthlineKycInfoProcessor.validate(bad.toString())
        // The document section lists three codes, so validation is expected to collect every
        // failure rather than stop at the first. The order of sections and of codes within a
        // section is fixed.
        assertEquals(
            """{"isValid":false,"errors":{"provider":["INVALID_CLIENT_NUMBER"],"person":["INVALID_LAST_NAME"],""" +
                """"document":["INVALID_TYPE","INVALID_VIDEO_LOCATION","INVALID_VIDEO_DURATION"],""" +
                """"address":["INVALID_STREET_NUMBER"],"contacts":["INVALID_EMAIL"],""" +
                """"taxInfo":["INVALID_TAXPAYER_IDENTIFICATION_NUMBER"]}}""",
            result.toString()
        )

        // An unknown enum value is not reported under errors; it is expected to abort decoding
        // with code 800, naming the key and its parent path.
        val unreadable = record().apply { getJSONObject("person").put("gender", "robot") }
        val error = assertThrows(JSONException::class.java) { FourthlineKycInfoProcessor.validate(unreadable.toString()) }
        assertEquals(
            """{"errorCode":800,"errorDescription":"Could not decode value for key 'gender' at path 'person'."}""",
            error.message
        )
    }

    @Test
    fun createZipWritesTheXmlAndTheImage() {
        // The reply's zipFile is a file URI string, which is why it goes through URI before File.
        val reply = FourthlineKycInfoProcessor.createZip(record().toString(), context)

        // The destructuring needs at least two entries and expects the XML first and the image
        // second.
        ZipFile(File(URI(reply.getString("zipFile")))).use { zip ->
            val (xmlEntry, imageEntry) = zip.entries().toList()
            assertEquals("kyc.xml", xmlEntry.name)
            // The image entry is named Documents/<uuid>.jpg; the uuid is pulled out so
            // identification() can rebuild the expected FileLocation.
            val uuid = imageEntry.name.removePrefix("Documents/").removeSuffix(".jpg")
            val jpeg = zip.getInputStream(imageEntry).readBytes()
            // FF D8 is the JPEG start-of-image marker, so the PNG input is expected to be
            // re-encoded as JPEG.
            assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))

            val xml = zip.getInputStream(xmlEntry).reader().readText()
            assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Kyc>\n"))
            assertTrue(xml.contains("    <ClientNumberProvider>C-1001</ClientNumberProvider>\n"))
            // The & in the provider name must be escaped.
            assertTrue(xml.contains("    <Provider>Bank &amp; Co</Provider>\n"))
            // This checks the value mappings, for example FEMALE to Female, NL to NLD and ID_CARD
            // to National ID Card.
            assertTrue(xml.contains(identification(uuid)))
        }
    }

    @Test
    fun createZipRefusesInvalidDataAndZipsOverTheSizeLimit() {
        val invalid = record().apply { getJSONObject("person").remove("firstName") }
        // Invalid data makes createZip throw code 1300 instead of returning the errors.
        val notValid = assertThrows(JSONException::class.java) { FourthlineKycInfoProcessor.createZip(invalid.toString(), context) }
        assertEquals("""{"errorCode":1300,"errorDescription":"KYC data is not valid"}""", notValid.message)

        // setLength gives 201 × 1024 × 1024 = 210,763,776 bytes without writing content, just over
        // the 200 MB limit.
        val video = file("long.mp4").apply { RandomAccessFile(this, "rw").use { it.setLength(201L * 1024 * 1024) } }
        ShadowMediaMetadataRetriever.addMetadata(video.path, METADATA_KEY_DURATION, "5000")
        // Latitude 52.37 is valid, so only the size should fail.
        val long = record().apply { getJSONObject("document").put("videoRecording", video(video, 52.37)) }
        val tooBig = assertThrows(JSONException::class.java) { FourthlineKycInfoProcessor.createZip(long.toString(), context) }
        assertEquals("""{"errorCode":1302,"errorDescription":"The KYC zip exceeds the maximum size of 200 MB"}""", tooBig.message)
        // After the refusal no zip or working file is expected to remain in the Fourthline
        // directory.
        assertEquals(0, File(FourthlineFileManager.getFourthlineDirectory(context)).list()!!.size)
    }

    private fun file(name: String) = File(context.cacheDir, name)

    /**
     * Only the latitude varies, so a test can make the location valid or invalid.
     */
    private fun video(file: File, latitude: Double) = JSONObject()
        .put("url", file.toURI().toString())
        .put("duration", "DEFAULT")
        .put("location", JSONObject().put("latitude", latitude).put("longitude", 4.89))

    /**
     * Each call rewrites front.png as an 8×6 PNG and returns a new JSONObject, so tests can change
     * their copy freely.
     */
    private fun record(): JSONObject {
        val image = file("front.png")
        image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return JSONObject(
            """
            {
              "provider": {"name": "Bank & Co", "clientNumber": "C-1001"},
              "person": {"firstName": "Anna", "middleName": "Maria", "lastName": "Jansen", "gender": "FEMALE",
                         "nationalityCode": "NL", "birthPlace": "Utrecht", "birthDate": "1990-12-31"},
              "document": {"type": "ID_CARD", "number": "SPECI2014", "expirationDate": "2031-03-09",
                           "images": [{"image": "${image.toURI()}", "fileSide": "FRONT", "isAngled": false,
                                       "timestamp": "2024-05-01T08:30:00.000Z",
                                       "location": {"latitude": 52.37, "longitude": 4.89}}]},
              "address": {"street": "Damrak", "streetNumber": 1, "postalCode": "1012 LG", "city": "Amsterdam",
                          "countryCode": "NL"},
              "contacts": {"email": "anna@example.com", "mobile": "+31 612345678"},
              "taxInfo": {"taxationCountryCode": "NL", "taxpayerIdentificationNumber": "123456782"},
              "metadata": {"location": "notProvided"}
            }
            """
        )
    }

    /**
     * trimMargin drops the blank first line and keeps the four-space indents after each bar. The
     * final bar line becomes empty, so the expected text ends with a newline after
     * </Identification>.
     */
    private fun identification(uuid: String) = """
        |    <Identification>
        |        <Person>
        |            <FirstName>Anna</FirstName>
        |            <MiddleName>Maria</MiddleName>
        |            <LastName>Jansen</LastName>
        |            <Gender>Female</Gender>
        |            <BirthDate>1990-12-31</BirthDate>
        |            <BirthPlace>Utrecht</BirthPlace>
        |            <Nationality>NLD</Nationality>
        |        </Person>
        |        <Document>
        |            <Type>National ID Card</Type>
        |            <Number>SPECI2014</Number>
        |            <ExpirationDate>2031-03-09</ExpirationDate>
        |            <Images>
        |                <File>
        |                    <FileLocation>Documents/$uuid.jpg</FileLocation>
        |                    <Side>Front</Side>
        |                    <FileType>JPG</FileType>
        |                    <Latitude>52.37</Latitude>
        |                    <Longitude>4.89</Longitude>
        |                </File>
        |            </Images>
        |        </Document>
        |        <Address>
        |            <Street>Damrak</Street>
        |            <StreetNumber>1</StreetNumber>
        |            <PostalCode>1012 LG</PostalCode>
        |            <City>Amsterdam</City>
        |            <Country>NLD</Country>
        |        </Address>
        |        <Contacts>
        |            <Email>anna@example.com</Email>
        |            <Mobile>+31 612345678</Mobile>
        |        </Contacts>
        |        <TaxInfo>
        |            <TaxationCountry>NLD</TaxationCountry>
        |            <TaxpayerIdentificationNumber>123456782</TaxpayerIdentificationNumber>
        |        </TaxInfo>
        |    </Identification>
        |""".trimMargin()
}
