/*
 * Defines an Alipay collection-code tile as a PayTile whose kind is fixed at 2.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 支付宝收钱码快捷开关
 */
public class AlipayCollectionCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 2;
    }
}
