/*
 * Turns BluetoothGattCallback results into named WSOTA.dispatch events, with their arguments
 * packed in an Object array, so that one place handles GATT results. Characteristic events are
 * filtered by identity against the session's notify, data and command characteristics. Descriptor,
 * MTU, service discovery and connection events are passed on unfiltered.
 */
package app.ota.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.ws.libwsota.WSOTA;

public final class GattCallback extends BluetoothGattCallback {
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Identity comparison: only the exact object held in session.notifyChar matches, not
        // another characteristic with the same UUID.
        if (characteristic == WSOTA.session.notifyChar) {
            WSOTA.dispatch("notify_value", new Object[]{characteristic.getValue()});
        }

    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        WSOTA.OtaSession session = WSOTA.session;
        if (characteristic == session.dataChar || characteristic == session.cmdChar) {
            // Status 0 is BluetoothGatt.GATT_SUCCESS; writes on either the data or the command
            // characteristic are reported the same way.
            if (status == 0) {
                WSOTA.dispatch("write_success", new Object[]{null, 0});
            } else {
                WSOTA.dispatch("data_write_fail", new Object[]{status});
            }
        }

    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Any descriptor write, whatever the descriptor, is reported as enable_notify with its raw
        // status.
        WSOTA.dispatch("enable_notify", new Object[]{status});
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        String tag = WSOTA.TAG;
        // Only the negotiated MTU is passed on; the status is not, so a failed exchange still
        // raises mtu_exchange.
        WSOTA.dispatch("mtu_exchange", new Object[]{mtu});
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        WSOTA.dispatch("service_found", new Object[]{status});
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // State 2 is BluetoothProfile.STATE_CONNECTED and 0 is STATE_DISCONNECTED. Connecting and
        // disconnecting states raise no event, and the status is forwarded only on disconnect.
        if (newState == 2) {
            WSOTA.dispatch("device_connected", new Object[0]);
        } else if (newState == 0) {
            WSOTA.dispatch("device_disconnect", new Object[]{status});
        }

    }
}
