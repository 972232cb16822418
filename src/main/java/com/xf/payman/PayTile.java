package com.xf.payman;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import com.xf.payman.activity.PayActivity;

/**
 * 快捷开关：点击后以 getTileKind() 为 type 打开 PayActivity
 */
@TargetApi(Build.VERSION_CODES.N)
public abstract class PayTile extends TileService {

    public abstract int getTileKind();

    /**
     * Takes the same path as shortcuts and widget taps.
     */
    @Override
    public void onClick() {
        startActivityAndCollapse(new Intent(this, PayActivity.class)
                .putExtra("type", getTileKind()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
