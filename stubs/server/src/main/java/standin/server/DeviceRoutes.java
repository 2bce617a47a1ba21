// Stand-in backend server: paired devices, device SN binding, firmware checks, the device catalogue.
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

import standin.server.StandInServer.ApiError;

final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(StandInServer s) {
        s.post("device/sn/bind", r -> {
            JsonObject user = r.user();
            String sn = r.str("sn").trim();
            if (sn.isEmpty()) throw new ApiError("device.sn_error", "请输入正确的序列号");
            for (JsonObject other : s.store.table("users")) {
                if (other != user && sn.equals(Store.str(other, "sn"))) throw new ApiError("device.sn_has_bind", "该序列号已被绑定");
            }
            user.addProperty("sn", sn);
            user.addProperty("snType", r.num("deviceType", 0));
            user.addProperty("snDeviceName", r.str("deviceName"));
            return AccountRoutes.view(s.store, user);
        });
        s.get("device/bind/list", r -> StandInServer.array(s.store.mine("pairedDevices", r.userId())));
        s.post("device/bind", r -> {
            JsonObject user = r.user();
            long smartDeviceId = r.lng("smartDeviceId", 0);
            String mac = r.str("mac");
            if (mac.isEmpty()) throw new ApiError("device.mac_error", "设备地址错误");
            JsonObject device = paired(s.store, r.userId(), smartDeviceId, mac);
            boolean first = s.store.where("pairedDevices", d -> Store.str(d, "mac").equalsIgnoreCase(mac)).isEmpty();
            boolean firstSn = !r.str("sn").isEmpty() && s.store.where("pairedDevices", d -> Store.str(d, "sn").equals(r.str("sn"))).isEmpty();
            if (device == null) {
                device = new JsonObject();
                device.addProperty("userId", Store.lng(user, "id"));
                device.addProperty("smartDeviceId", smartDeviceId);
                device.addProperty("mac", mac);
                s.store.insert("pairedDevices", device);
            }
            device.addProperty("deviceName", r.str("deviceName"));
            device.addProperty("modelName", r.str("modelName"));
            device.addProperty("sn", r.str("sn"));
            JsonObject model = model(s.store, smartDeviceId, r.str("modelName"));
            // A bind that names no model (its Bluetooth name maps to none) shows the kind's name.
            JsonObject kind = s.store.byId("smartDevices", smartDeviceId);
            String shown = r.str("modelName").isEmpty() && kind != null ? Store.str(kind, "name") : r.str("modelName");
            device.addProperty("modelShowName", model == null ? shown : Store.str(model, "showName"));
            device.addProperty("imageUrl", model == null ? "" : Store.str(model, "imageUrl"));
            JsonObject extend = new JsonObject();
            extend.addProperty("signatureCode", r.str("signatureCode"));
            device.add("extendInfo", extend);
            JsonObject answer = new JsonObject();
            answer.addProperty("bindStatus", true);
            answer.add("device", device);
            answer.addProperty("firstBind", first);
            answer.addProperty("firstBindSn", firstSn);
            return answer;
        });
        s.post("device/unbind", r -> {
            JsonObject device = paired(s.store, r.userId(), r.lng("smartDeviceId", 0), r.str("mac"));
            if (device == null) throw new ApiError("device.not_bind", "设备未绑定");
            s.store.table("pairedDevices").remove(device);
            return null;
        });
        s.post("device/ota/check", r -> {
            long smartDeviceId = r.lng("smartDeviceId", 0);
            JsonObject device = paired(s.store, r.userId(), smartDeviceId, r.str("mac"));
            if (device != null) {
                device.addProperty("otaDeviceModel", r.str("modelNumber"));
                device.addProperty("otaHardwareRelease", r.str("hardwareRevision"));
                device.addProperty("otaFirmwareRelease", r.str("firmwareRevision"));
                device.addProperty("otaSoftwareRelease", r.str("softwareRevision"));
            }
            return firmware(s.store, smartDeviceId, r.str("modelNumber"), r.str("hardwareRevision"), r.str("firmwareRevision"), device);
        });
        s.get("device/ota/any", r -> {
            for (JsonObject device : s.store.mine("pairedDevices", r.userId())) {
                JsonObject fw = firmware(s.store, Store.lng(device, "smartDeviceId"), Store.str(device, "otaDeviceModel"),
                        Store.str(device, "otaHardwareRelease"), Store.str(device, "otaFirmwareRelease"), device);
                if (Store.lng(fw, "upgradeStatus") == 1) return fw;
            }
            return null;
        });
        s.post("device/ota/record", r -> {
            JsonObject device = s.store.byId("pairedDevices", r.lng("bindDeviceId", 0));
            if (device != null && Store.lng(device, "userId") == r.userId() && r.bool("firmwareUpgradeResult")) {
                for (JsonObject fw : s.store.table("firmwares")) {
                    if (Store.str(fw, "targetFirmwareId").equals(r.str("targetFirmwareId"))) {
                        device.addProperty("otaFirmwareRelease", Store.str(fw, "firmwareRevision"));
                    }
                }
            }
            return TrainingRoutes.log(s.store, "otaRecords", r);
        });
        s.get("device/smart/list", r -> StandInServer.array(r.bool("isShowAll") ? s.store.table("smartDevices")
                : s.store.where("smartDevices", d -> !Store.bool(d, "hidden"))));
        s.get("device/smart/models", r -> {
            long id = r.lng("smartDeviceId", 0);
            return StandInServer.array(s.store.where("deviceModels", m -> Store.lng(m, "smartDeviceId") == id));
        });
        s.get("device/intro", r -> {
            JsonObject model = s.store.need("deviceModels", r.lng("model", 0), "device.model_not_exist", "型号不存在");
            JsonObject intro = new JsonObject();
            intro.addProperty("categoryId", Store.lng(model, "smartDeviceId"));
            intro.addProperty("videoUrl", Store.str(model, "introVideo"));
            intro.add("texts", model.has("introTexts") ? model.get("introTexts") : new com.google.gson.JsonArray());
            return intro;
        });
        s.get("device/nfc/scheme", r -> {
            String sn = r.str("sn");
            if (sn.isEmpty()) throw new ApiError("device.sn_error", "请输入正确的序列号");
            JsonObject scheme = new JsonObject();
            scheme.addProperty("code", sn);
            scheme.addProperty("urlScheme", Store.str(s.store.config, "nfcScheme") + sn);
            return scheme;
        });
    }

    private static JsonObject paired(Store store, long uid, long smartDeviceId, String mac) {
        List<JsonObject> found = store.where("pairedDevices", d -> Store.lng(d, "userId") == uid
                && Store.lng(d, "smartDeviceId") == smartDeviceId && Store.str(d, "mac").equalsIgnoreCase(mac));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject model(Store store, long smartDeviceId, String name) {
        for (JsonObject m : store.table("deviceModels")) {
            if (Store.lng(m, "smartDeviceId") == smartDeviceId && Store.str(m, "name").equals(name)) return m;
        }
        return null;
    }

    /** The newest firmware of the model and hardware, upgradeStatus 1 when it is newer than firmwareRevision. */
    private static JsonObject firmware(Store store, long smartDeviceId, String model, String hardware, String current, JsonObject device) {
        JsonObject answer = new JsonObject();
        answer.addProperty("smartDeviceId", smartDeviceId);
        answer.addProperty("bindDeviceId", device == null ? 0 : Store.lng(device, "id"));
        answer.addProperty("otaFirmwareRelease", current);
        answer.addProperty("otaHardwareRelease", hardware);
        answer.addProperty("upgradeStatus", 0);
        answer.addProperty("type", 0);
        JsonObject newest = null;
        for (JsonObject fw : store.table("firmwares")) {
            if (Store.str(fw, "modelNumber").equals(model) && (Store.str(fw, "hardwareRevision").isEmpty() || Store.str(fw, "hardwareRevision").equals(hardware))
                    && (newest == null || Store.str(fw, "firmwareRevision").compareTo(Store.str(newest, "firmwareRevision")) > 0)) {
                newest = fw;
            }
        }
        if (newest != null && Store.str(newest, "firmwareRevision").compareTo(current) > 0) {
            answer.addProperty("sourceFirmwareId", current);
            answer.addProperty("targetFirmwareId", Store.str(newest, "targetFirmwareId"));
            answer.addProperty("otaFirmwareRelease", Store.str(newest, "firmwareRevision"));
            answer.addProperty("otaChipRelease", Store.str(newest, "chip"));
            answer.addProperty("firmwareSize", Store.dbl(newest, "firmwareSize"));
            answer.addProperty("firmwareDownloadUrl", Store.str(newest, "firmwareDownloadUrl"));
            answer.addProperty("firmwareDescription", Store.str(newest, "firmwareDescription"));
            answer.addProperty("upgradeStatus", 1);
            answer.addProperty("type", Store.lng(newest, "type"));
        }
        return answer;
    }
}
