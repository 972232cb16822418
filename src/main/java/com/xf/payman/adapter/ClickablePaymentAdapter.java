/*
 * Shows PayItem rows in a RecyclerView and sends every row click to the one listener given at
 * construction. Each bound row carries its PayItem as the view tag, so that listener can read
 * which item was clicked from the View it receives. setItems replaces the list and redraws every
 * row.
 */
package com.xf.payman.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xf.payman.R;
import com.xf.payman.model.PayItem;
import com.xf.payman.holder.PaymentViewHolder;

import java.util.List;

/**
 * 支付方式列表适配器
 *
 */

public class ClickablePaymentAdapter extends RecyclerView.Adapter {

    private List<PayItem> items;
    private View.OnClickListener clickListener;

    public ClickablePaymentAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.payitem_layout, parent, false);
        // The listener is attached once, when the row view is created, so recycled views keep it
        // and only their tag changes on rebind.
        view.setOnClickListener(clickListener);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayItem item = items.get(position);
        // This is refreshed on every bind because a recycled view would otherwise still hold the
        // tag of the item it showed before.
        holder.itemView.setTag(item);  // 设置tag
        PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
        viewHolder.iconView.setImageResource(item.getIcon());
        viewHolder.nameView.setText(item.getName());
    }

    public void setItems(List<PayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
