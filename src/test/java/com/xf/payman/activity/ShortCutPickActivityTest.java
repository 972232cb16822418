/*
 * Checks that the shortcut picker lists 14 items and that a tap returns a shortcut whose launch
 * intent opens PayActivity with the tapped item's type.
 */
package com.xf.payman.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.xf.payman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortCutPickActivityTest {

    @Test
    public void tapReturnsShortcutThatOpensTheItem() {
        ShortCutPickActivity activity = Robolectric.buildActivity(ShortCutPickActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The editor counts 15 because its list also holds the separator.
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals("银联扫一扫", PayActivityTest.names(grid).get(7));

        grid.getChildAt(7).performClick();
        // RESULT_OK with these extras is what the launcher uses to build the shortcut.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("银联扫一扫", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(PayActivity.class.getName(), launch.getComponent().getClassName());
        // For 银联扫一扫 at position 7 the type sent is also 7.
        assertEquals(7, launch.getIntExtra("type", -1));
    }
}
