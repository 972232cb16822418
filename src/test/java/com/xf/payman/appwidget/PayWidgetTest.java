/*
 * Tests the home-screen widget: its update gives the grid a click template aimed at PayActivity,
 * and its remote-views factory builds one cell per shown item, each carrying a fill-in intent with
 * that item's type.
 */
package com.xf.payman.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.xf.payman.R;
import com.xf.payman.activity.PayActivity;
import com.xf.payman.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayWidgetTest {

    @Test
    public void widgetGridListsShownItemsEachOpeningItsType() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider's update runs for the new widget id, so its views can be read back below.
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(PayWidgetProvider.class, R.layout.pay_widget_layout);
        // onUpdate gives the grid the template that each cell's fill-in completes
        PendingIntent template = (PendingIntent) shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id).findViewById(R.id.gridview).getTag();
        assertEquals(PayActivity.class.getName(), shadowOf(template).getSavedIntent().getComponent().getClassName());

        // With shown items 9 then 2, factory position 1 is id 2, which the asserts below expect as
        // 支付宝收钱码 with type 2.
        PreferenceUtils.getEditor(context).putString("item_to_show", "9,2").apply();
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(PayWidgetService.class)
                .onGetViewFactory(new Intent(context, PayWidgetService.class));
        // Called first, as the widget host does, so the factory reads the preference before it is
        // counted.
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        RemoteViews item = factory.getViewAt(1);
        // as the widget host marks the views of a collection's cells
        item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        View cell = item.apply(context, null);
        assertEquals("支付宝收钱码", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        // The fill-in is stored as a tag on the cell and read by reflection; on a click its extras
        // are merged into the grid's template intent.
        Object response = cell.findViewById(R.id.ll_parent).getTag(com.android.internal.R.id.fillInIntent);
        assertEquals(2, ReflectionHelpers.<Intent>getField(response, "mFillIntent").getIntExtra("type", -1));
    }
}
