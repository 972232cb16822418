/*
 * Builds PayItems from numeric ids and decides which ids are shown. getItem maps each id from 0 to
 * 13 to a fixed icon and a localized label. getAllIds lists those fourteen ids in order.
 * getShownIds reads the user's chosen ids from the "item_to_show" preference and falls back to
 * four defaults. getShownItems and getAllItems turn those id arrays into PayItem lists in the same
 * order.
 */
package com.xf.payman.data;

import android.content.Context;

import com.xf.payman.R;
import com.xf.payman.model.PayItem;
import com.xf.payman.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付项提供器
 *
 */

public class PaymentItemProvider {

    /**
     * The Context is needed both to load labels in getItem and to read preferences in getShownIds.
     */
    private Context context;

    public PaymentItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Each case passes its own id into the PayItem, so an item's id always equals the key used to
     * build it.
     */
    public PayItem getItem(int id) {
        switch (id) {
            case 0: {
                return new PayItem(0,
                        R.mipmap.alipay_scan, context.getString(R.string.alipay_scan));
            }
            case 1: {
                return new PayItem(1,
                        R.mipmap.alipay_payment_code, context.getString(R.string.alipay_payment_code));
            }
            case 2: {
                return new PayItem(2,
                        R.mipmap.alipay_collection_code, context.getString(R.string.alipay_collection_code));
            }
            case 3: {
                return new PayItem(3,
                        R.mipmap.alipay_riding_code, context.getString(R.string.alipay_riding_code));
            }
            case 4: {
                return new PayItem(4,
                        R.mipmap.wechat_scan, context.getString(R.string.wechat_scan));
            }
            case 5: {
                return new PayItem(5,
                        R.mipmap.wechat_payment_code, context.getString(R.string.wechat_payment_code));
            }
            case 6: {
                return new PayItem(6,
                        R.mipmap.wechat_collection_code, context.getString(R.string.wechat_collection_code));
            }
            case 7: {
                return new PayItem(7,
                        R.mipmap.unionpay_scan, context.getString(R.string.unionpay_scan));
            }
            case 8: {
                return new PayItem(8,
                        R.mipmap.unionpay_payment_code, context.getString(R.string.unionpay_payment_code));
            }
            case 9: {
                return new PayItem(9,
                        R.mipmap.unionpay_collection_code, context.getString(R.string.unionpay_collection_code));
            }
            case 10: {
                return new PayItem(10,
                        R.mipmap.unionpay_riding_code, context.getString(R.string.unionpay_riding_code));
            }
            case 11: {
                return new PayItem(11,
                        R.mipmap.qq_scan, context.getString(R.string.qq_scan));
            }
            case 12: {
                return new PayItem(12,
                        R.mipmap.qq_payment_code, context.getString(R.string.qq_payment_code));
            }
            case 13: {
                return new PayItem(13,
                        R.mipmap.qq_collection_code, context.getString(R.string.qq_collection_code));
            }
        }

        // An id outside 0 to 13 yields null, and the list builders below add that null to their
        // result as-is.
        return null;
    }

    public List<PayItem> getShownItems() {
        // The saved order is kept, so "5,0" yields the item for 5 and then the item for 0.
        int[] shownIds = getShownIds();
        List<PayItem> payItems = new ArrayList<>();
        for (int i = 0; i < shownIds.length; i++) {
            payItems.add(getItem(shownIds[i]));
        }
        return payItems;
    }

    public List<PayItem> getAllItems() {
        int[] allIds = getAllIds();
        List<PayItem> payItems = new ArrayList<>();
        for (int i = 0; i < allIds.length; i++) {
            payItems.add(getItem(allIds[i]));
        }
        return payItems;
    }

    /**
     * 获取要显示的项的id列表
     */
    public int[] getShownIds() {
        // Only an absent key selects the default ids.
        String itemsString = PreferenceUtils.getPreferences(context).getString("item_to_show", null);
        int[] ids;
        if (itemsString == null) {
            // 尚未设定，使用默认值
            ids = new int[]{0, 1, 4, 5};
        } else {
            // 偏好中保存的id用逗号分隔
            String[] idStrings = itemsString.split(",");
            ids = new int[idStrings.length];
            for (int i = 0; i < idStrings.length; i++) {
                // Each piece must be a plain integer with no spaces, otherwise Integer.valueOf
                // throws NumberFormatException. For example, "1,4" becomes {1, 4}.
                ids[i] = Integer.valueOf(idStrings[i]);
            }
        }
        return ids;
    }

    /**
     * 获取所有的id列表
     */
    public int[] getAllIds() {
        // These ids must stay in step with the cases in getItem, because getAllItems calls getItem
        // for each one.
        return new int[]{
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13
        };
    }

}
