/*
 * Defines a Bestpay scan tile, kind fixed at 14, annotated for API level 24 (Android N) via
 * TargetApi.
 */
package com.xf.payman.tile;

import android.annotation.TargetApi;
import android.os.Build;

import com.xf.payman.PayTile;

/**
 * 翼支付扫一扫快捷开关
 */

@TargetApi(Build.VERSION_CODES.N)
public class BestpayScan extends PayTile {
    @Override
    public final int getTileKind() {
        return 14;
    }
}
