package com.xf.payman.matcher;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xf.payman.util.AccessibilityNodeUtils;

/**
 * 在目标应用中依次点击若干标签
 *
 * Each event clicks at most one label, since a click opens another window. A label that is not
 * found, or whose click fails, is tried again on a later event.
 */
public abstract class EventMatcher {
    private final String packageName;
    private final String[] labels;
    private int step;

    protected EventMatcher(String packageName, String[] labels) {
        this.packageName = packageName;
        this.labels = labels;
    }

    /**
     * Returns true once the last label has been clicked.
     */
    public boolean matches(AccessibilityEvent event, AccessibilityNodeInfo root) {
        if (!packageName.equals(String.valueOf(event.getPackageName()))) {
            return false;
        }
        AccessibilityNodeInfo node = AccessibilityNodeUtils.findByDescription(root, labels[step]);
        if (node == null) {
            node = AccessibilityNodeUtils.findByText(root, labels[step]);
        }
        if (node != null && AccessibilityNodeUtils.clickAncestor(node)) {
            step++;
        }
        return step == labels.length;
    }
}
