// Stand-in part of the FastBle stand-in: under Robolectric, joins each GATT client's connection to a simulated peripheral (FastBle's own, or a served library's such as rxandroidble) through the Bluetooth shadow.
package com.clj.fastble.sim;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The device's shadow calls back on every connectGatt: the gatt's service discovery then finds
 * the peripheral's services and may enable their notifications. A client that linked the
 * peripheral itself (the FastBle stand-in attaches before it opens its gatt) gets only that. Any
 * other client is linked here: its writes reach the peripheral, the peripheral's notifications
 * reach its callback, and it hears the connection come up and go down. Off Robolectric nothing
 * happens.
 */
final class ShadowGattJoin {
    private static final String SHADOW = "org.robolectric.shadow.api.Shadow";
    private static final String INTERCEPTOR = "org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor";

    private ShadowGattJoin() {
    }

    /** Has the shadow of the peripheral's device join each new gatt to it (null: no longer). */
    static void install(String mac, final BlePeripheral peripheral) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            Object shadow = shadowOf(device);
            Class<?> type = Class.forName(INTERCEPTOR, true, ShadowGattJoin.class.getClassLoader());
            Object interceptor = peripheral == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (method.getName().equals("onNewGattConnection")) {
                                join(peripheral, (BluetoothGatt) args[0]);
                                return null;
                            }
                            return method.invoke(this, args);
                        }
                    });
            shadow.getClass().getMethod("setGattConnectionInterceptor", type).invoke(shadow, interceptor);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException ignored) {
            // not on Robolectric, or no Bluetooth: nothing to join
        }
    }

    private static Object shadowOf(Object instance) throws ReflectiveOperationException {
        return Class.forName(SHADOW, true, ShadowGattJoin.class.getClassLoader())
                .getMethod("extract", Object.class).invoke(null, instance);
    }

    private static void join(BlePeripheral peripheral, BluetoothGatt gatt) throws ReflectiveOperationException {
        Object shadow = shadowOf(gatt);
        Method add = shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class);
        Method allow = shadow.getClass().getMethod("allowCharacteristicNotification", BluetoothGattCharacteristic.class);
        for (BluetoothGattService service : peripheral.getServices()) {
            add.invoke(shadow, service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & (BlePeripheral.NOTIFY | BlePeripheral.INDICATE)) != 0) {
                    allow.invoke(shadow, characteristic);
                }
            }
        }
        if (peripheral.isConnected()) {
            return;
        }
        BluetoothGattCallback client = (BluetoothGattCallback) shadow.getClass().getMethod("getGattCallback").invoke(shadow);
        ClientLink link = new ClientLink(peripheral, gatt, shadow, client);
        shadow.getClass().getMethod("setGattCallback", BluetoothGattCallback.class).invoke(shadow, link.callback);
        peripheral.attach(link);
        link.post("notifyConnection");
    }

    /** One outside client's link: its callback sees the shadow's events, the peripheral's writes and notifications. */
    private static final class ClientLink implements BlePeripheral.Link {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final BlePeripheral peripheral;
        private final BluetoothGatt gatt;
        private final Object shadow;
        private final BluetoothGattCallback client;

        ClientLink(BlePeripheral peripheral, BluetoothGatt gatt, Object shadow, BluetoothGattCallback client) {
            this.peripheral = peripheral;
            this.gatt = gatt;
            this.shadow = shadow;
            this.client = client;
        }

        /** Calls the shadow's notifyConnection or notifyDisconnection on the main thread, as the stack reports them. */
        void post(final String notify) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        shadow.getClass().getMethod(notify, String.class).invoke(shadow, peripheral.getMac());
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            });
        }

        private boolean isClosed() {
            try {
                return (Boolean) shadow.getClass().getMethod("isClosed").invoke(shadow);
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }

        @Override
        public void onValueChanged(final String serviceUuid, final String characteristicUuid, final byte[] value) {
            if (isClosed()) {
                // the client closed its gatt without a disconnect: the peripheral is free again
                peripheral.detach();
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattService service = gatt.getService(java.util.UUID.fromString(serviceUuid));
                    BluetoothGattCharacteristic characteristic = service == null ? null
                            : service.getCharacteristic(java.util.UUID.fromString(characteristicUuid));
                    if (characteristic != null) {
                        characteristic.setValue(value);
                        client.onCharacteristicChanged(gatt, characteristic, value);
                    }
                }
            });
        }

        @Override
        public void onLinkLost() {
            post("notifyDisconnection");
        }

        final BluetoothGattCallback callback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    peripheral.detach();
                }
                client.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                client.onServicesDiscovered(g, status);
            }

            /** The shadow took the write: the peripheral has it now, and its answer is the write's status. */
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                boolean ok = peripheral.write(characteristic.getService().getUuid().toString(),
                        characteristic.getUuid().toString(), characteristic.getValue());
                client.onCharacteristicWrite(g, characteristic, ok ? status : BluetoothGatt.GATT_FAILURE);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                client.onCharacteristicRead(g, characteristic, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                client.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                client.onDescriptorRead(g, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                client.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
                client.onReadRemoteRssi(g, rssi, status);
            }
        };
    }
}
