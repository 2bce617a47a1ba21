// Stand-in part of the FastBle stand-in: a simulated BLE peripheral (GATT server) that the library connects to on this host.
package com.clj.fastble.sim;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A piece of equipment: it advertises a name, holds GATT services whose characteristics keep a
 * value, answers reads and writes, and notifies the central that subscribed. Subclasses answer
 * the commands of their own protocol in {@link #onWrite} and push live data with {@link #notifyValue}.
 */
public abstract class BlePeripheral {
    public static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    public static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;
    public static final int WRITE_NO_RESPONSE = BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
    public static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    public static final int INDICATE = BluetoothGattCharacteristic.PROPERTY_INDICATE;
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The connected central: where notifications go. */
    public interface Link {
        void onValueChanged(String serviceUuid, String characteristicUuid, byte[] value);

        void onLinkLost();
    }

    private final String name;
    private final String mac;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Map<String, byte[]> values = new ConcurrentHashMap<>();
    private final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
    private int rssi = -60;
    private volatile byte[] manufacturerData;
    private volatile Link link;

    protected BlePeripheral(String name, String mac) {
        this.name = name;
        this.mac = mac.toUpperCase();
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /** Advertising data: flags, the complete local name, then the manufacturer data if any. */
    public byte[] getScanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] nameBytes = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] manufacturer = manufacturerData;
        if (manufacturer != null) {
            out.write(manufacturer.length + 1);
            out.write(0xFF);
            out.write(manufacturer, 0, manufacturer.length);
        }
        while (out.size() < 62) {
            out.write(0);
        }
        return out.toByteArray();
    }

    /** What the manufacturer-specific field of the advertisement carries from now on (null: none). */
    protected final void setManufacturerData(byte[] data) {
        manufacturerData = data == null ? null : data.clone();
    }

    /** Whether it advertises now: by default while no central is linked. */
    public boolean isAdvertising() {
        return !isConnected();
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }

    public List<UUID> getServiceUuids() {
        List<UUID> uuids = new ArrayList<>();
        for (BluetoothGattService service : services) {
            uuids.add(service.getUuid());
        }
        return uuids;
    }

    /**
     * Adds a primary service; characteristics are given as uuid, properties pairs. One that
     * notifies or indicates has its client configuration descriptor (2902).
     */
    protected final BluetoothGattService addService(String serviceUuid, Object... uuidAndProperties) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceUuid),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = 0; i + 1 < uuidAndProperties.length; i += 2) {
            int properties = (Integer) uuidAndProperties[i + 1];
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString((String) uuidAndProperties[i]),
                    properties, BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((properties & (NOTIFY | INDICATE)) != 0) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(characteristic);
        }
        services.add(service);
        return service;
    }

    /** The characteristic's properties, or -1 when the peripheral has no such characteristic. */
    public final int propertiesOf(String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        return characteristic == null ? -1 : characteristic.getProperties();
    }

    private BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().toString().equalsIgnoreCase(serviceUuid)) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().toString().equalsIgnoreCase(characteristicUuid)) {
                        return characteristic;
                    }
                }
            }
        }
        return null;
    }

    private static String key(String serviceUuid, String characteristicUuid) {
        return (serviceUuid + "/" + characteristicUuid).toLowerCase();
    }

    /** Sets the value that a read of the characteristic returns. */
    public final void setValue(String serviceUuid, String characteristicUuid, byte[] value) {
        values.put(key(serviceUuid, characteristicUuid), value);
    }

    public final byte[] getValue(String serviceUuid, String characteristicUuid) {
        return values.get(key(serviceUuid, characteristicUuid));
    }

    /** Every packet the central wrote, oldest first. */
    public List<byte[]> getWritten() {
        synchronized (written) {
            return new ArrayList<>(written);
        }
    }

    /** Answers a read: the stored value; null means the read fails. */
    public byte[] onRead(String serviceUuid, String characteristicUuid) {
        return getValue(serviceUuid, characteristicUuid);
    }

    /** Takes a written packet; false means the write fails. By default it is stored as the value. */
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        setValue(serviceUuid, characteristicUuid, value);
        return true;
    }

    /** Receives a packet from the central. */
    public final boolean write(String serviceUuid, String characteristicUuid, byte[] value) {
        if (find(serviceUuid, characteristicUuid) == null) {
            return false;
        }
        written.add(value);
        return onWrite(serviceUuid, characteristicUuid, value);
    }

    public final byte[] read(String serviceUuid, String characteristicUuid) {
        if (find(serviceUuid, characteristicUuid) == null) {
            return null;
        }
        return onRead(serviceUuid, characteristicUuid);
    }

    /** Sends a notification or indication to the connected central, if any. */
    public final void notifyValue(String serviceUuid, String characteristicUuid, byte[] value) {
        setValue(serviceUuid, characteristicUuid, value);
        Link current = link;
        if (current != null) {
            current.onValueChanged(serviceUuid, characteristicUuid, value);
        }
    }

    public final boolean isConnected() {
        return link != null;
    }

    /** Called by the library when a central connects. */
    public final void attach(Link link) {
        this.link = link;
        onConnected();
    }

    /** Called by the library when the central disconnects. */
    public final void detach() {
        if (link != null) {
            link = null;
            onDisconnected();
        }
    }

    /** The peripheral goes away: the central sees an unasked disconnect. */
    public final void dropConnection() {
        Link current = link;
        detach();
        if (current != null) {
            current.onLinkLost();
        }
    }

    protected void onConnected() {
    }

    protected void onDisconnected() {
    }
}
