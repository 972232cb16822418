/*
 * Robolectric tests for the editor: dragging items across the separator must persist the new shown
 * order by the time the activity is torn down, and donating must toast cant_open when no activity
 * resolves the donate intent.
 */
package com.xf.payman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.xf.payman.R;
import com.xf.payman.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Test
    public void draggingAnItemPastTheSeparatorHidesItWhenLeaving() {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // returns; without it those lookups give null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // shown 0,1,4,5, the separator at 4, then the hidden items
        assertEquals(15, list.getAdapter().getItemCount());
        // ItemTouchHelper attaches itself as the list's first item decoration, so its callback is
        // read from there and driven directly instead of simulating touches.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // If each move takes the item out and inserts it at the target, moving position 0 onto the
        // separator leaves id 0 past it, and moving position 2 then brings 5 to the front, giving
        // 5,1,4.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(4));
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));

        controller.pause().stop().destroy();
        // The preference is only checked after the whole teardown, so the order may be written at
        // any step of leaving.
        assertEquals("5,1,4", PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).getString("item_to_show", null));
    }

    @Test
    public void donateWithoutAlipayToastsCantOpen() {
        // Makes startActivity fail when nothing resolves the intent, so the donate intent fails as
        // it would without Alipay.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.setupActivity(EditActivity.class).donate(null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cant_open), ShadowToast.getTextOfLatestToast());
    }
}
