package com.fenlazo.bicycle.glide

import android.content.Context
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory

/**
 * Gives Glide a connectivity monitor that never watches the network, so Glide registers no
 * connectivity receiver and does not restart failed requests when the network returns.
 */
class NoConnectivityMonitorFactory : ConnectivityMonitorFactory {
    override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
        return NoConnectivityMonitor
    }

    private object NoConnectivityMonitor : ConnectivityMonitor {
        override fun onStart() {}

        override fun onStop() {}

        override fun onDestroy() {}
    }
}
