/*
 * Defines an Alipay riding-code tile as a PayTile whose kind is fixed at 3.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 支付宝乘车码快捷开关
 */

public class AlipayRidingCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 3;
    }
}
