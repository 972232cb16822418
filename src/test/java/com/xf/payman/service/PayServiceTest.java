/*
 * Drives PayService without a device: enableService registers and binds it through a connection
 * object, start launches PayActivity with a type, and window puts a node tree from a given app in
 * front and sends its window event. The tests check which nodes get clicked, that the service asks
 * for every event type while a matcher runs and for none after, and that PayActivity falls back to
 * accessibility settings or a toast. window reads the shared PayService.instance and its handler.
 */
package com.xf.payman.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xf.payman.R;
import com.xf.payman.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

    /** The host's part: the system binds the service to a connection that keeps its info. */
    static class Connection extends IAccessibilityServiceConnection.Default {
        /**
         * Returns whatever the service last set, so tests can read the event types it asked for.
         */
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();

        @Override
        public AccessibilityServiceInfo getServiceInfo() {
            return info;
        }

        @Override
        public void setServiceInfo(AccessibilityServiceInfo info) {
            this.info = info;
        }
    }

    /** Enables PayService as the user would in accessibility settings, and binds it. */
    static Connection enableService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo resolved = context.getPackageManager().queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService"), 128).get(0);
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(new AccessibilityServiceInfo(resolved, context)));
        PayService service = Robolectric.setupService(PayService.class);
        Connection connection = new Connection();
        // The id set on the service must equal the one registered for the connection, or its
        // service-info calls would not reach it.
        ReflectionHelpers.setField(service, "mConnectionId", 7);
        AccessibilityInteractionClient.addConnection(7, connection, false);
        return connection;
    }

    static Intent start(int type) {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", type)).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    static AccessibilityNodeInfo node(String text, String description, AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        node.setContentDescription(description);
        for (AccessibilityNodeInfo child : children) {
            shadowOf(node).addChild(child);
        }
        return node;
    }

    /** Shows a window of the app and sends its event; returns whether the service still listens. */
    static boolean window(String pkg, AccessibilityNodeInfo root) {
        shadowOf(PayService.instance).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        PayService.instance.onAccessibilityEvent(event);
        // A non-null handler means the matcher still has labels left; it is null once the last one
        // is clicked or if none was set.
        return PayService.instance.handler != null;
    }

    static boolean clicked(AccessibilityNodeInfo node) {
        return shadowOf(node).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Test
    public void weChatCollectionCodeWalksThreeWindows() throws Exception {
        Connection connection = enableService();
        assertEquals("com.tencent.mm", start(6).getComponent().getPackageName());
        // -1 has every bit set, so after starting type 6 the service receives all event types
        // while it waits.
        assertEquals(-1, connection.info.eventTypes);

        AccessibilityNodeInfo more = node(null, "更多功能按钮");
        assertTrue(window("com.tencent.mm", node("微信", null, node(null, null, more))));
        assertTrue(clicked(more));
        AccessibilityNodeInfo pay = node("收付款", null);
        // The window also shows 扫一扫, but only the current step's label, 收付款, is clicked.
        assertTrue(window("com.tencent.mm", node(null, null, node("扫一扫", null), pay)));
        assertTrue(clicked(pay));
        AccessibilityNodeInfo collect = node("二维码收款", null);
        // The third click ends the WeChat path, so the service stops listening and sets its event
        // types back to 0.
        assertFalse(window("com.tencent.mm", node(null, null, collect)));
        assertTrue(clicked(collect));
        assertEquals(0, connection.info.eventTypes);
    }

    @Test
    public void labelsAreClickedOnlyInTheTargetAppAndThroughAClickableAncestor() throws Exception {
        enableService();
        start(11);
        AccessibilityNodeInfo entry = node(null, "快捷入口");
        // Type 11 waits for QQ, so the same node in a WeChat window is left alone.
        assertTrue(window("com.tencent.mm", node(null, null, entry)));
        assertFalse(clicked(entry));

        assertTrue(window("com.tencent.mobileqq", node(null, null, entry)));
        assertTrue(clicked(entry));
        // a label whose own click fails is clicked through its parent
        AccessibilityNodeInfo label = node("扫一扫", null);
        // The label refuses its own click, so the matcher has to click the enclosing row.
        shadowOf(label).setOnPerformActionListener((action, args) -> false);
        AccessibilityNodeInfo row = node(null, null, label);
        assertFalse(window("com.tencent.mobileqq", row));
        assertTrue(clicked(row));
    }

    @Test
    public void unionPayRidingCodeIsOneClick() throws Exception {
        enableService();
        assertEquals("com.unionpay", start(10).getComponent().getPackageName());
        // A window with only 付款码 does not advance the single-label riding-code path.
        assertTrue(window("com.unionpay", node("付款码", null)));
        AccessibilityNodeInfo riding = node("乘车码", null);
        assertFalse(window("com.unionpay", node(null, null, node("付款码", null), riding)));
        assertTrue(clicked(riding));
    }

    @Test
    public void serviceNotEnabledOpensAccessibilitySettings() {
        // Without enableService, type 4 needs the service and sends the user to accessibility
        // settings with the open_as toast.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", start(4).getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.open_as), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatMissingToastsCantOpenAndSetsNoHandler() throws Exception {
        enableService();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start(5);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cant_open), ShadowToast.getTextOfLatestToast());
        // A failed launch leaves no matcher waiting.
        assertNull(PayService.instance.handler);
    }
}
