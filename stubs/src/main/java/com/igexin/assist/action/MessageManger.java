// Stand-in for the GeTui vendor-channel queue (com.igexin is not served; a push service): keeps the messages it is given for the unreachable GeTui server.
package com.igexin.assist.action;

import com.igexin.assist.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageManger {
    private static final MessageManger INSTANCE = new MessageManger();
    private final List<MessageBean> pending = new ArrayList<>();

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    public synchronized void addMessage(MessageBean bean) {
        if (bean != null) {
            pending.add(bean);
        }
    }

    /** The messages given so far, oldest first. */
    public synchronized List<MessageBean> getPending() {
        return new ArrayList<>(pending);
    }
}
