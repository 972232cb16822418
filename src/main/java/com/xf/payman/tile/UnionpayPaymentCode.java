/*
 * Defines a UnionPay payment-code tile as a PayTile whose kind is fixed at 8.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 银联付款码快捷开关
 */

public class UnionpayPaymentCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 8;
    }
}
