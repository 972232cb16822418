/*
 * Supplies the cells of the payment widget's grid. The factory keeps the shown items in the
 * service's items field and reloads them in onDataSetChanged, which EditActivity triggers after a
 * reorder. Each cell gets an icon, a name and a fill-in "type" extra, which merges into
 * PayWidgetProvider's template intent for PayActivity.
 */
package com.xf.payman.appwidget;

import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.xf.payman.R;
import com.xf.payman.data.PaymentItemProvider;
import com.xf.payman.model.PayItem;

import java.util.List;

public class PayWidgetService extends RemoteViewsService {
	private List<PayItem> items;

	@Override
	public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new RemoteViewsFactory() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public long getItemId(int i) {
				// The position is used as the id, and hasStableIds returns true.
				return i;
			}

			@Override
			public RemoteViews getLoadingView() {
				// Returning null lets the widget host use its default loading view.
				return null;
			}

			@Override
			public RemoteViews getViewAt(int i) {
				PayItem item = items.get(i);
				RemoteViews views = new RemoteViews(getPackageName(), R.layout.appwidget_payitem_layout);
				views.setImageViewResource(R.id.iv_icon, item.getIcon());
				views.setTextViewText(R.id.tv_name, item.getName());
				// Only the "type" extra is filled in; PayActivity.onCreate reads it and dispatches
				// that id.
				views.setOnClickFillInIntent(R.id.ll_parent, new Intent().putExtra("type", item.getId()));
				return views;
			}

			@Override
			public int getViewTypeCount() {
				return 1;
			}

			@Override
			public boolean hasStableIds() {
				return true;
			}

			@Override
			public void onCreate() {
			}

			@Override
			public void onDataSetChanged() {
				// The items are read fresh on every data change, so the widget follows the order
				// saved by EditActivity.
				items = new PaymentItemProvider(PayWidgetService.this.getBaseContext()).getShownItems();
			}

			@Override
			public void onDestroy() {
				items.clear();
			}
		};
	}
}
