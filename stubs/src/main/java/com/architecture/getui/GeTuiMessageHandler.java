// Stand-in for the GeTui wrapper's message handler (com.architecture.getui is not served; a push service).
package com.architecture.getui;

public abstract class GeTuiMessageHandler {
    public void handleReceiveMessageData(String data) {
    }

    public void handleNotificationMessageArrived(String title, String content) {
    }

    public void handleNotificationMessageClicked(String title, String content) {
    }

    public void handleReceiveClientId(String clientId) {
    }
}
