/*
 * Defines a WeChat payment-code tile as a PayTile whose kind is fixed at 5.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 微信付款码快捷开关
 */

public class WechatPaymentCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 5;
    }
}
