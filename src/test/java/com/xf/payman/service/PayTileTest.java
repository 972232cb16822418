/*
 * Checks that Quick Settings tiles open PayActivity with their kind, and that the Bestpay scan
 * kind launches Bestpay's launcher activity, clicks 扫一扫 in one step, and toasts cant_open when
 * Bestpay is absent.
 */
package com.xf.payman.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.xf.payman.R;
import com.xf.payman.activity.PayActivity;
import com.xf.payman.tile.AlipayScan;
import com.xf.payman.tile.BestpayScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTileTest {

    @Test
    public void tileTapOpensPayActivityWithItsKind() {
        // The tile's start is recorded on the application, where the next started intent is read.
        Robolectric.setupService(AlipayScan.class).onClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("type", -1));

        Robolectric.setupService(BestpayScan.class).onClick();
        assertEquals(14, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void bestpayScanLaunchesBestpayAndClicksScan() throws Exception {
        // Registering a MAIN and LAUNCHER activity for the package makes it resolvable as
        // Bestpay's launch target.
        ComponentName main = new ComponentName("com.chinatelecom.bestpayclient", "com.chinatelecom.bestpayclient.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        PayServiceTest.enableService();

        assertEquals(main, PayServiceTest.start(14).getComponent());
        // Bestpay's scan path has one label, so one matching window clicks it and the service
        // stops listening at once.
        assertFalse(PayServiceTest.window("com.chinatelecom.bestpayclient", PayServiceTest.node("扫一扫", null)));
    }

    @Test
    public void bestpayMissingToastsCantOpen() throws Exception {
        PayServiceTest.enableService();
        // No Bestpay activity is registered in this test, so type 16 cannot be opened.
        PayServiceTest.start(16);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cant_open), ShadowToast.getTextOfLatestToast());
    }
}
