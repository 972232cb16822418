/*
 * Defines an Alipay payment-code tile as a PayTile whose kind is fixed at 1.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 支付宝付款码快捷开关
 */

public class AlipayPaymentCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 1;
    }
}
