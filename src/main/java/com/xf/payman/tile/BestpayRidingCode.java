/*
 * Defines a Bestpay riding-code tile as a PayTile whose kind is fixed at 16.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 翼支付乘车码快捷开关
 */

public class BestpayRidingCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 16;
    }
}
