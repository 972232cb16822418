/*
 * Defines a QQ payment-code tile as a PayTile whose kind is fixed at 12.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * QQ付款码快捷开关
 */

public class QQPaymentCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 12;
    }
}
