package com.xf.payman.util;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helpers over the accessibility node tree. Two depth-first searches return the first node, in
 * pre-order, whose content description or text equals the given value. clickAncestor walks up
 * toward the root until some node accepts a click.
 */
public class AccessibilityNodeUtils {

    /**
     * 按节点的描述查找
     */
    public static AccessibilityNodeInfo findByDescription(AccessibilityNodeInfo node, CharSequence description) {
        if (description == null) {
            return null;
        }

        if (node == null) {
            return null;
        }

        // The comparison calls equals on the argument, so a String argument matches only when the
        // node also returns a String with the same characters.
        if (description.equals(node.getContentDescription())) {
            return node;
        }

        // Children are searched in index order and the first hit is returned, so among duplicates
        // the earliest node in pre-order wins.
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo nextNode = findByDescription(node.getChild(i), description);
            if (nextNode != null) {
                return nextNode;
            }
        }

        return null;
    }

    /**
     * 按节点内容查找
     */
    public static AccessibilityNodeInfo findByText(AccessibilityNodeInfo node, CharSequence text) {

        if (text == null) {
            return null;
        }

        if (node == null) {
            return null;
        }

        if (text.equals(node.getText())) {
            return node;
        }

        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo nextNode = findByText(node.getChild(i), text);
            if (nextNode != null) {
                return nextNode;
            }
        }

        return null;
    }

    /**
     * 点击某元素，若失败，则尝试点击其父元素
     */
    public static boolean clickAncestor(AccessibilityNodeInfo node) {
        while (node != null) {
            // A node that refuses the click passes the attempt to its parent. The result is false
            // only when the root also refused or the starting node was null.
            if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                return true;
            }
            node = node.getParent();
        }

        return false;
    }
}
