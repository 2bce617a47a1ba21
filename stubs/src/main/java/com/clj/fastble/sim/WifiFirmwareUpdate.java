// Stand-in part of the simulated equipment: the firmware update over Wi-Fi that a machine takes on characteristic FFF9, as the app's Wi-Fi update screen writes and reads it.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app writes text commands to FFF9: "url" and the firmware's address, "S" and the network's
 * name, "P" and its password, then "C". On C the machine joins the network (it notifies
 * "connected_successfully", or "connection_fail" without a network name), then announces the
 * update ("OTA_START"), fetches the firmware over HTTP and reports "OTA_OK" once it holds the
 * whole file, "OTA_FAIL" otherwise. Every reply is a text notification on FFF9.
 */
final class WifiFirmwareUpdate {
    static final String CHARACTERISTIC = "0000fff9-0000-1000-8000-00805f9b34fb";
    private static final long JOIN_MS = 1000;

    private final BlePeripheral machine;
    private final String service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String url = "";
    private volatile String ssid = "";
    private volatile byte[] firmware;

    WifiFirmwareUpdate(BlePeripheral machine, String service) {
        this.machine = machine;
        this.service = service;
    }

    /** The firmware the machine fetched in its last update, or null. */
    byte[] getFirmware() {
        return firmware;
    }

    /** Takes a command written to FFF9. */
    void onWrite(byte[] value) {
        String command = new String(value, StandardCharsets.UTF_8);
        if (command.startsWith("url")) {
            url = command.substring(3);
        } else if (command.startsWith("S")) {
            ssid = command.substring(1);
        } else if (command.equals("C")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ssid.isEmpty()) {
                        reply("connection_fail");
                        return;
                    }
                    reply("connected_successfully");
                    reply("OTA_START");
                    fetch(url);
                }
            }, JOIN_MS);
        }
    }

    private void reply(String text) {
        machine.notifyValue(service, CHARACTERISTIC, text.getBytes(StandardCharsets.UTF_8));
    }

    private void fetch(final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] file = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try (InputStream in = connection.getInputStream()) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                            long length = connection.getContentLengthLong();
                            if (out.size() > 0 && (length < 0 || length == out.size())) {
                                file = out.toByteArray();
                            }
                        }
                    }
                    connection.disconnect();
                } catch (IOException | RuntimeException ignored) {
                    // no network, a bad address: the update fails
                }
                final byte[] fetched = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        firmware = fetched;
                        reply(fetched != null ? "OTA_OK" : "OTA_FAIL");
                    }
                });
            }
        }, "wifi-firmware-update").start();
    }
}
