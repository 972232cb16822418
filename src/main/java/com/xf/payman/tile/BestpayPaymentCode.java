/*
 * Defines a Bestpay payment-code tile as a PayTile whose kind is fixed at 15.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 翼支付付款码快捷开关
 */

public class BestpayPaymentCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 15;
    }
}
