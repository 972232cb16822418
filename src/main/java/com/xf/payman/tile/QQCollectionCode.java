/*
 * Defines a QQ collection-code tile as a PayTile whose kind is fixed at 13.
 */
package com.xf.payman.tile;

import com.xf.payman.PayTile;

/**
 * QQ收钱码快捷开关
 */

public class QQCollectionCode extends PayTile {
    @Override
    public final int getTileKind() {
        return 13;
    }
}
