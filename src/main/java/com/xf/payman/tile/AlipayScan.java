/*
 * Defines an Alipay scan tile, kind fixed at 0, annotated for API level 24 (Android N) via
 * TargetApi.
 */
package com.xf.payman.tile;

import android.annotation.TargetApi;
import android.os.Build;

import com.xf.payman.PayTile;

/**
 * 支付宝扫一扫快捷开关
 */

@TargetApi(Build.VERSION_CODES.N)
public class AlipayScan extends PayTile {
    @Override
    public final int getTileKind() {
        return 0;
    }
}
