/*
 * Opens the app's private "preference" shared-preferences file, either for reading or as a new
 * editor whose changes take effect only after commit or apply.
 */
package com.xf.payman.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好工具
 *
 */

public class PreferenceUtils {

    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }
}
