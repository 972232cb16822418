/*
 * Lets the user choose one payment item for a launcher shortcut. It lists every item, shown or
 * hidden, in a two-column grid. A tap returns the shortcut's name, icon and launch intent as the
 * activity result, then closes.
 */
package com.xf.payman.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xf.payman.R;
import com.xf.payman.adapter.ClickablePaymentAdapter;
import com.xf.payman.data.PaymentItemProvider;
import com.xf.payman.model.PayItem;

public class ShortCutPickActivity extends Activity implements View.OnClickListener {
	private RecyclerView recyclerView;
	private ClickablePaymentAdapter adapter;

	private void initRecyclerView() {
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
		adapter = new ClickablePaymentAdapter(this);
		recyclerView.setAdapter(adapter);
	}

	private void loadItems() {
		// All items are listed, not only the shown ones, so a hidden item can still get a
		// shortcut.
		adapter.setItems(new PaymentItemProvider(this).getAllItems());
	}

	public void exit(View view) {
		finish();
	}

	/**
	 * Returns the shortcut as a result: name, icon, and a launch intent whose "type" is the item
	 * id, which PayActivity.onCreate dispatches.
	 */
	@Override
	public void onClick(View view) {
		PayItem item = (PayItem) view.getTag();
		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, item.getName());
		intent.putExtra(
				Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
		        Intent.ShortcutIconResource.fromContext(this, item.getIcon()));
		Intent shortcut = new Intent(Intent.ACTION_MAIN);
		// The explicit class makes the shortcut open PayActivity directly, which then dispatches
		// the "type" extra without showing its grid.
		shortcut.putExtra("type", item.getId()).addCategory(Intent.CATEGORY_LAUNCHER).setClass(this, PayActivity.class);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
		// The result goes back to whatever started this activity for a result, which then creates
		// the shortcut from these extras.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shortcut_pick_layout);
		initRecyclerView();
		loadItems();
	}
}
