/*
 * Lets the user reorder payment tiles by dragging them in a two-column grid. Tiles above a
 * full-width separator are shown, and tiles below it are hidden. onCreate builds the grid and
 * touch helper, then loadItems fills the shared items list from PaymentItemProvider. MoveCallback
 * changes that same list and the adapter together and sets modified. When the activity is
 * destroyed after any move, the ids before the separator are saved as the comma-separated
 * "item_to_show" preference, and the home-screen widgets are told to reload their grid.
 */
package com.xf.payman.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import com.xf.payman.R;
import com.xf.payman.adapter.PaymentListAdapter;
import com.xf.payman.appwidget.PayWidgetProvider;
import com.xf.payman.data.PaymentItemProvider;
import com.xf.payman.model.PayItem;
import com.xf.payman.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class EditActivity extends Activity {
    private PaymentListAdapter adapter;
    /**
     * Holds the shown items, then one separator with id -1, then the hidden items. It must stay in
     * the same order as the adapter, because positions from the adapter index straight into it.
     */
    private List<PayItem> items;
    private PaymentItemProvider itemStore;
    /**
     * Set by any drag; onDestroy saves the order only when this is true.
     */
    private boolean modified;
    private RecyclerView recyclerView;

    /**
     * Drag handler that keeps items and the adapter in the same order.
     */
    private class MoveCallback
            extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // drag in all four directions, no swipe
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Removing first and then inserting at the target shifts the later items. For example,
            // dragging position 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
            PayItem item = items.get(from);
            items.remove(from);
            items.add(to, item);
            // The adapter gets the same from and to values, so its list changes exactly as items
            // did.
            adapter.moveItem(from, to);
            modified = true;
            // Returning true tells ItemTouchHelper the move was applied.
            return true;
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Two columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // getSpanSize reads the items field, which loadItems assigns when onCreate calls it right
        // after this method.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // the separator item spans the full row
                return items.get(i).getId() == -1 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        createItemTouchHelper().attachToRecyclerView(recyclerView);
        this.adapter = new PaymentListAdapter();
        recyclerView.setAdapter(this.adapter);
        // loadItems reads from this store, so this method must run before loadItems.
        itemStore = new PaymentItemProvider(this);
    }

    private ItemTouchHelper createItemTouchHelper() {
        return new ItemTouchHelper(new MoveCallback());
    }

    private void loadItems() {
        this.items = new ArrayList<>();
        int[] allIds = this.itemStore.getAllIds();
        // The shown ids keep their saved order, so the first loop rebuilds the visible part
        // exactly as it was saved.
        int[] shownIds = this.itemStore.getShownIds();
        for (int i = 0; i < shownIds.length; i++) {
            items.add(itemStore.getItem(shownIds[i]));
        }
        // shown items first, then a separator, then the items not shown
        for (int i = 0; i < allIds.length; i++) {
            int j;
            // This is a linear search. j ends equal to shownIds.length only when allIds[i] is not
            // among the shown ids.
            for (j = 0; j < shownIds.length && allIds[i] != shownIds[j]; j++) {
            }
            // The separator is added once, on the first pass, before any hidden item can be
            // appended, so it sits right after the shown items. For all ids {1,2,3} and shown ids
            // {3,1}, the list becomes [3,1,separator,2]. With no ids at all, no separator is
            // added.
            if (i == 0) {
                // Id -1 marks the separator; getSpanSize and onDestroy find it by this id.
                this.items.add(new PayItem(-1, 0, null));
            }
            if (j == shownIds.length) {
                this.items.add(this.itemStore.getItem(allIds[i]));
            }
        }
        this.adapter.setItems(this.items);
    }

    public void donate(View view) {
        try {
            // URI_INTENT_SCHEME parses the "intent:" form. Any exception, including no app to
            // handle it, shows cant_open instead.
            startActivity(Intent.parseUri("intent://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=https%3A%2F%2Fqr.alipay.com%2FQR_CODE_PLACEHOLDER%3F_s%3Dweb-other&_t=1472443966571#Intent;scheme=alipayqr;package=com.eg.android.AlipayGphone;end", Intent.URI_INTENT_SCHEME));
            // Shown only when startActivity returned without throwing.
            Toast.makeText(this, R.string.thanks, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.cant_open, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status and navigation bars give dark icons on the white bar set next.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        // The layout must be set before initRecyclerView looks up recycler_view.
        setContentView(R.layout.edit_layout);
        initRecyclerView();
        loadItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.modified) {
            StringBuilder shownIds = new StringBuilder();
            int i = 0;
            // Stops at the separator, so only the tiles above it are saved. For [3,1,separator,2]
            // the saved string is "3,1". With no separator, every item is written.
            while (i < items.size() && items.get(i).getId() != -1) {
                // Puts a comma before every id except the first.
                if (i !=0)
                    shownIds.append(",");
                shownIds.append(this.items.get(i).getId());
                i++;
            }
            // apply() writes in the background and does not wait.
            PreferenceUtils.getEditor(this).putString("item_to_show", shownIds.toString()).apply();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // This makes each widget's RemoteViewsFactory run onDataSetChanged, which reloads the
            // shown items in the new order.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(
                    new ComponentName(this, PayWidgetProvider.class)), R.id.gridview);
        }
    }
}
