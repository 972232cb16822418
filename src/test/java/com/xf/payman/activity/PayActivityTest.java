/*
 * Robolectric tests for the launcher screen: the grid of default items, a tap that fires the
 * item's deep link and finishes the activity, the settings button, and the toast when an item's
 * app cannot be opened. names reads the labels of the cells the grid has laid out and is also used
 * by the shortcut picker test.
 */
package com.xf.payman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xf.payman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    static List<String> names(RecyclerView grid) {
        grid.measure(0, 0);
        // Only laid-out children are read, so the 1000 by 2000 size bounds which cells show up; an
        // item beyond it would be missing from the list.
        grid.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void launcherStartShowsDefaultItemsAndTapOpensAlipayDeepLink() {
        PayActivity activity = Robolectric.setupActivity(PayActivity.class);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("支付宝扫一扫", "支付宝付款码", "微信扫一扫", "微信付款码"), names(grid));

        // Activity checks are off by default, so Robolectric records the deep-link intent even
        // though nothing can handle it.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("alipayqr://platformapi/startapp?saId=20000056", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingButtonOpensEditor() {
        PayActivity activity = Robolectric.setupActivity(PayActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The settings control is found by its string, so the test does not depend on its view id.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.setting), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayMissingToastsCantOpen() {
        // With checks on, the intent for type 0 finds no activity and PayActivity shows cant_open
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", 0)).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cant_open), ShadowToast.getTextOfLatestToast());
    }
}
