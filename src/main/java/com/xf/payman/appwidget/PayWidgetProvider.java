package com.xf.payman.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xf.payman.R;
import com.xf.payman.activity.PayActivity;

public class PayWidgetProvider extends AppWidgetProvider {

	@Override
	public void onDisabled(Context context) {
	}

	@Override
	public void onEnabled(Context context) {
	}

	/**
	 * All widgets share one template intent to PayActivity, and each cell's fill-in adds its
	 * "type". FLAG_UPDATE_CURRENT lets an existing PendingIntent keep up with new extras.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.pay_widget_layout);
			rv.setPendingIntentTemplate(R.id.gridview, PendingIntent.getActivity(context, 0, new Intent(context, PayActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
			rv.setRemoteAdapter(R.id.gridview, new Intent(context, PayWidgetService.class));
			appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
		}
	}
}
