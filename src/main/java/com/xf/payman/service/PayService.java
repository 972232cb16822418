/*
 * Accessibility service that stays idle until a caller hands it an EventMatcher through the static
 * instance. setHandler switches on every event type, and each event is then passed to the matcher
 * together with the active window's root node. On the first match the handler is cleared and
 * events are switched off again, so each handler is used for one match at most.
 */
package com.xf.payman.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xf.payman.matcher.EventMatcher;

/**
 * AccessibilityService 检测窗口变化
 *
 */

public class PayService extends AccessibilityService {

    /**
     * Set in onCreate so other code can reach the running service. It stays null until the system
     * creates the service.
     */
    public static PayService instance = null;

    public EventMatcher handler;

    private void setEventTypes(int eventTypes) {
        AccessibilityServiceInfo info = getServiceInfo();
        info.eventTypes = eventTypes;
        setServiceInfo(info);
    }

    // 指定处理器后，开始监听事件
    public void setHandler(EventMatcher handler) {
        this.handler = handler;
        setEventTypes(AccessibilityEvent.TYPES_ALL_MASK);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo nodeInfo = getRootInActiveWindow();

        if (handler != null
                && nodeInfo != null
                && handler.matches(event, nodeInfo)) {
            // Clearing the event mask stops further callbacks until the next setHandler call turns
            // them back on.
            setEventTypes(0);
            handler = null;
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        instance = this;
    }
}
