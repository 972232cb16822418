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

/**
 * Lists every item, not only the shown ones, as shortcut candidates.
 */
public class ShortCutPickActivity extends Activity implements View.OnClickListener {
	private RecyclerView recyclerView;
	private ClickablePaymentAdapter adapter;

	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
		adapter = new ClickablePaymentAdapter(this);
		recyclerView.setAdapter(adapter);
	}

	private void loadItems() {
		adapter.setItems(new PaymentItemProvider(this).getAllItems());
	}

	public void exit(View view) {
		finish();
	}

	/**
	 * Returns the shortcut as a result: name, icon, and a launch intent whose "type" is the item
	 * id, which PayActivity.onCreate dispatches. -1 is RESULT_OK.
	 */
	@Override
	public void onClick(View view) {
		PayItem item = (PayItem) view.getTag();
		Intent intent = new Intent();
		intent.putExtra("android.intent.extra.shortcut.NAME", item.getName());
		intent.putExtra(
				"android.intent.extra.shortcut.ICON_RESOURCE",
		        Intent.ShortcutIconResource.fromContext(this, item.getIcon()));
		Intent shortcut = new Intent("android.intent.action.MAIN");
		shortcut.putExtra("type", item.getId()).addCategory("android.intent.category.LAUNCHER").setClass(this, PayActivity.class);
		intent.putExtra("android.intent.extra.shortcut.INTENT", shortcut);
		setResult(-1, intent);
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
