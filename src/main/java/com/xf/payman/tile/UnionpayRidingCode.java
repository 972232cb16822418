/*
 * Defines a UnionPay riding-code tile as a PayTile whose kind is fixed at 10.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 银联乘车码快捷开关
 */

public class UnionpayRidingCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 10;
    }
}
