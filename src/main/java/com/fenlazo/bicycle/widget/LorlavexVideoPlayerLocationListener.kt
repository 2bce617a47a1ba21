/*
 * Takes one location update, stops further updates from the given manager and stores the fix's
 * longitude and latitude on the player. The manager is typed Any and cast to LocationManager, and
 * a failed cast or removal is swallowed, so the coordinates are still written.
 */
package com.fenlazo.bicycle.widget

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class LorlavexVideoPlayerLocationListener(
        private val locationManager: Any,
        private val player: LorlavexVideoPlayer
) : LocationListener {

    override fun onLocationChanged(location: Location?) {
        // A null location is ignored and leaves updates running.
        location?.let {
            // 获取到了定位
            try {
                (locationManager as LocationManager).removeUpdates(this)
            } catch (e: Exception) {
            }

            player.gpsLongitude = it.longitude
            player.gpsLatitude = it.latitude
        }
    }
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String?) {}
    override fun onProviderDisabled(provider: String?) {}
}
