/*
 * Defines a WeChat scan tile, kind fixed at 4, annotated for API level 24 (Android N).
 */
package com.xf.payman.tile;

import android.annotation.TargetApi;
import android.os.Build;

import com.xf.payman.PayTile;

/**
 * 微信扫一扫快捷开关
 */

@TargetApi(Build.VERSION_CODES.N)
public class WechatScan extends PayTile {
    @Override
    public final int getTileKind() {
        return 4;
    }
}
