// Stand-in for the scale SDK's worker event kinds (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.notify.worker;

public class ICWUploadEvent {
    public enum ICWUploadEventType {
        ICWUploadEventTypeConnected, ICWUploadEventTypeDisConnected, ICWUploadEventTypeUploadData
    }
}
