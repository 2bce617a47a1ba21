/*
 * Shows a traffic reading in a text view, refreshed every two seconds from NetSpeed.getNetSpeed
 * for the app's own uid. Polling starts when the view becomes enabled, or visible while enabled,
 * or is attached while both hold. It stops when the view is hidden, disabled or detached. Every
 * start first disposes the old subscription, so only one timer feeds the text at a time.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.fenlazo.support.utils.NetSpeed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class NetworkSpeedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Handle to the running poll. It is disposed but never set back to null, which is harmless
     * because disposing an already disposed subscription does nothing.
     */
    @Volatile
    var getNetworkSpeedDisposable: Disposable? = null
    private var uid: Int = 0

    init {
        uid = context.applicationInfo.uid
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            if (isEnabled) {
                startGetNetworkSpeed()
            }
        } else {
            stopGetNetworkSpeed()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            startGetNetworkSpeed()
        } else {
            stopGetNetworkSpeed()
        }
    }

    private fun startGetNetworkSpeed() {
        this.stopGetNetworkSpeed()
        // The first tick fires at once, then one every 2 s. Because observeOn comes before map,
        // both the NetSpeed call and the text update run on the main thread. An error ends the
        // stream and leaves the last text shown until polling is started again.
        getNetworkSpeedDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                NetSpeed.getNetSpeed(context, uid)
            }
            .subscribe({
                text = it
            }, {
                // errors are ignored
            })
    }

    private fun stopGetNetworkSpeed() {
        try {
            if (getNetworkSpeedDisposable != null) {
                getNetworkSpeedDisposable!!.dispose()
            }
        } catch (e: Exception) {
        }
    }

    protected override fun onAttachedToWindow() {
        if (this.isEnabled && this.visibility == View.VISIBLE) {
            startGetNetworkSpeed()
        }
        super.onAttachedToWindow()
    }

    protected override fun onDetachedFromWindow() {
        stopGetNetworkSpeed()
        super.onDetachedFromWindow()
    }

    companion object {
        const val MSG_WHAT_UPDATE_NETWORK_SPEED_STR = 2
        const val MSG_WHAT_UPDATE_NETWORK_SPEED = 1
        const val DELAY_MILLIS_UPDATE_NETWORK_SPEED = 1000L
    }

}
