/*
 * Defines a UnionPay scan tile, kind fixed at 7, annotated for API level 24 (Android N) via
 * TargetApi.
 */
package com.xf.payman.tile;

import android.annotation.TargetApi;
import android.os.Build;

import com.xf.payman.PayTile;

/**
 * 银联扫一扫快捷开关
 */

@TargetApi(Build.VERSION_CODES.N)
public class UnionpayScan extends PayTile {
    @Override
    public final int getTileKind() {
        return 7;
    }
}
