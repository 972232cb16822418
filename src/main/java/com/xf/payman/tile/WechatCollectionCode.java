/*
 * Defines a WeChat collection-code tile as a PayTile whose kind is fixed at 6.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * 微信收钱码快捷开关
 */
public class WechatCollectionCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 6;
    }
}
