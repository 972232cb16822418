/*
 * Holds one cell's icon and name views, looked up once so code binding the cell needs no further
 * lookups.
 */
package com.xf.payman.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xf.payman.R;

/**
 * 支付项的图标和名称
 */
public class PaymentViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        // Either view is null if the inflated cell layout lacks that id.
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
    }
}
