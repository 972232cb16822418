/*
 * Renders PayItems in a RecyclerView, turning an item with id -1 into a divider row and any other
 * item into an icon-and-name row. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills only payment rows. setItems keeps the caller's list
 * by reference.
 */
package com.xf.payman.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.xf.payman.R;
import com.xf.payman.model.PayItem;
import com.xf.payman.holder.PaymentViewHolder;

import java.util.List;

/**
 * 支付方式列表适配器
 *
 */

public class PaymentListAdapter extends RecyclerView.Adapter {

    private List<PayItem> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with id 3 gives type 0 and an item with id -1 gives type -1.
        return items.get(position).getId() != -1 ? 0 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 分割线
        if (viewType == -1) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough for a
            // divider row, which never needs binding.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.divider_layout, parent, false)) {
            };
        }

        // 支付方式
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.payitem_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Divider rows are skipped here because they hold no data and are not PaymentViewHolders,
        // so the cast below would fail on them.
        if (holder.getItemViewType() == 0) {
            // 支付方式
            PayItem item = items.get(position);
            PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
            viewHolder.iconView.setImageResource(item.getIcon());
            viewHolder.nameView.setText(item.getName());
        }
    }

    public void setItems(List<PayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The caller has already moved the item in the shared list, so this only shows the move.
     */
    public void moveItem(int from, int to) {
        notifyItemMoved(from, to);
    }
}
