package com.welrora.adapters.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.torbetia.wuplus.eu.MainActivity
import com.welrora.core.location.Coordinate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FourthlineLocationProviderProcessorTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val locationManager = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private val fixes = mutableListOf<Coordinate>()
    private val failures = mutableListOf<Pair<Int, String>>()

    private fun request() {
        FourthlineLocationProviderProcessor.requestAuthorizationAndLocation(
            activity, { fixes += it }, { code, message -> failures += code to message })
    }

    private fun fix(latitude: Double, longitude: Double) = locationManager.simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })

    @Test
    fun permissionDeniedThenLocationOffAnswerWithTheirCodes() {
        request()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        locationManager.setLocationEnabled(false)
        request()
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(1201 to "Location permissions are not granted.", 1200 to "Location services are not enabled."),
            failures
        )
        assertTrue(fixes.isEmpty())
    }

    @Test
    fun deliversTheFirstFixOnceAndCancelStopsTheRequest() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fix(52.37, 4.89)
        request()
        request()
        ShadowLooper.idleMainLooper()
        fix(48.85, 2.35)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Coordinate(52.37, 4.89)), fixes)
        assertEquals(listOf(1202 to "Location request is in progress."), failures)

        // A second request, cancelled before any fix arrives, answers nothing and leaves no listener.
        request()
        FourthlineLocationProviderProcessor.cancelLocationRequest()
        ShadowLooper.idleMainLooper()
        fix(40.41, -3.70)
        ShadowLooper.idleMainLooper()
        assertEquals(1, fixes.size)
        assertEquals(1, failures.size)
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty())
    }
}
