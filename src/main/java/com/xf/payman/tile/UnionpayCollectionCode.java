/*
 * Defines a UnionPay collection-code tile as a PayTile whose kind is fixed at 9.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 银联收钱码快捷开关
 */

public class UnionpayCollectionCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 9;
    }
}
