/*
 * Opens a payment app screen chosen by a numeric item id. The id comes from a tile in this
 * activity's own grid, or from a "type" extra set by a shortcut or a widget cell. Alipay ids open
 * deep-link URIs directly. The other ids first check that this package's PayService accessibility
 * service is enabled, then launch the target app, and only then give PayService.instance a matcher
 * with a variant number. Every start goes through launchSafely, which finishes this activity
 * first, so the activity closes whether or not the start succeeds. When a type is given, onCreate
 * dispatches it and returns without building the grid.
 */
package com.xf.payman.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.xf.payman.R;
import com.xf.payman.adapter.ClickablePaymentAdapter;
import com.xf.payman.data.PaymentItemProvider;
import com.xf.payman.matcher.BestpayMatcher;
import com.xf.payman.matcher.QWalletMatcher;
import com.xf.payman.matcher.UnionPayMatcher;
import com.xf.payman.matcher.WeChatMatcher;
import com.xf.payman.model.PayItem;
import com.xf.payman.service.PayService;

public class PayActivity extends Activity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ClickablePaymentAdapter adapter;

    /**
     * Ids 0 to 16 each pick a target; 14 to 16 (Bestpay) come from tiles only. Any other id,
     * including the -1 separator, does nothing. Ids handed out by PaymentItemProvider must keep
     * these numbers.
     */
    private void dispatchType(int id) {
        switch (id) {
            case 0:
                openAlipayScan();
                return;

            case 1:
                openAlipayPaymentCode();
                return;

            case 2:
                openAlipayCollectionCode();
                return;

            case 3:
                openAlipayRidingCode();
                return;

            case 4:
                launchWeChatScan();
                return;

            case 5:
                launchWeChatPaymentCode();
                return;

            case 6:
                launchWeChatCollectionCode();
                return;

            case 7:
                launchUnionPayScan();
                return;

            case 8:
                launchUnionPayPaymentCode();
                return;

            case 9:
                launchUnionPayCollectionCode();
                return;

            case 10:
                launchUnionPayRidingCode();
                return;

            case 11:
                launchQqScan();
                return;

            case 12:
                launchQqPaymentCode();
                return;

            case 13:
                launchQqCollectionCode();
                return;

            case 14:
                launchBestpayScan();
                return;

            case 15:
                launchBestpayPaymentCode();
                return;

            case 16:
                launchBestpayRidingCode();
                return;

            default:
                return;
        }
    }

    /**
     * Returns whether the start succeeded, and the app launchers use that to decide whether a
     * matcher is installed.
     */
    private boolean launchSafely(Intent intent) {
        // Called before the start, so this activity closes even when the start fails and the toast
        // is shown.
        finish();
        try {
            super.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, R.string.cant_open, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // The adapter receives this activity, and onClick expects each tapped view's tag to be its
        // PayItem.
        adapter = new ClickablePaymentAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Only the shown items are listed, in the order EditActivity saved.
        adapter.setItems(new PaymentItemProvider(this).getShownItems());
    }

    /**
     * The Alipay targets use an ACTION_VIEW intent with the app's custom URI scheme. They skip the
     * accessibility check and set no matcher. If no app handles the scheme, launchSafely reports
     * it.
     */
    private void openAlipayScan() {
        launchSafely(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?saId=10000007")));
    }

    private void openAlipayPaymentCode() {
        launchSafely(new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=20000056")));
    }

    private void openAlipayCollectionCode() {
        launchSafely(new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=20000123")));
    }

    private void openAlipayRidingCode() {
        launchSafely(new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=200011235")));
    }

    /**
     * && short-circuits, so the handler is installed only when the service is enabled and the
     * launch did not throw. The number passed selects the matcher variant. The other launch
     * methods follow the same pattern.
     */
    private void launchWeChatScan() {
        if (isAccessibilityEnabled() && launchWeChat())
            PayService.instance.setHandler(new WeChatMatcher(1));
    }

    private void launchWeChatPaymentCode() {
        if (isAccessibilityEnabled() && launchWeChat())
            PayService.instance.setHandler(new WeChatMatcher(2));
    }

    private void launchWeChatCollectionCode() {
        if (isAccessibilityEnabled() && launchWeChat())
            PayService.instance.setHandler(new WeChatMatcher(3));
    }

    private void launchUnionPayScan() {
        // UnionPay has four matcher variants, 1 to 4; the other apps use 1 to 3.
        if (isAccessibilityEnabled() && launchUnionPay())
            PayService.instance.setHandler(new UnionPayMatcher(1));
    }

    private void launchUnionPayPaymentCode() {
        if (isAccessibilityEnabled() && launchUnionPay())
            PayService.instance.setHandler(new UnionPayMatcher(2));
    }

    private void launchUnionPayCollectionCode() {
        if (isAccessibilityEnabled() && launchUnionPay())
            PayService.instance.setHandler(new UnionPayMatcher(3));
    }

    private void launchUnionPayRidingCode() {
        if (isAccessibilityEnabled() && launchUnionPay())
            PayService.instance.setHandler(new UnionPayMatcher(4));
    }

    private void launchQqScan() {
        if (isAccessibilityEnabled() && launchQq())
            PayService.instance.setHandler(new QWalletMatcher(1));
    }

    private void launchQqPaymentCode() {
        if (isAccessibilityEnabled() && launchQq())
            PayService.instance.setHandler(new QWalletMatcher(2));
    }

    private void launchQqCollectionCode() {
        if (isAccessibilityEnabled() && launchQq())
            PayService.instance.setHandler(new QWalletMatcher(3));
    }

    private void launchBestpayScan() {
        if (isAccessibilityEnabled() && launchBestpay())
            PayService.instance.setHandler(new BestpayMatcher(1));
    }

    private void launchBestpayPaymentCode() {
        if (isAccessibilityEnabled() && launchBestpay())
            PayService.instance.setHandler(new BestpayMatcher(2));
    }

    private void launchBestpayRidingCode() {
        if (isAccessibilityEnabled() && launchBestpay())
            PayService.instance.setHandler(new BestpayMatcher(3));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in its own task. Because the class is named
     * explicitly, a missing app makes the launch throw, and launchSafely reports it.
     */
    private boolean launchWeChat() {
        return launchSafely(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
    }

    private boolean launchUnionPay() {
        return launchSafely(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName("com.unionpay", "com.unionpay.activity.UPActivityWelcome"));
    }

    private boolean launchQq() {
        return launchSafely(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
    }

    /**
     * The package manager's launch intent already starts a new task. It is null when Bestpay is
     * missing, which is then reported as launchSafely reports a failed start.
     */
    private boolean launchBestpay() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.chinatelecom.bestpayclient");
        if (intent != null)
            return launchSafely(intent);
        // Finishes and shows the same toast as launchSafely does on a failed start, so a missing
        // Bestpay behaves like any failed launch.
        finish();
        Toast.makeText(this, R.string.cant_open, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Only enabled services with generic feedback are checked. The id must match this package's
     * PayService component exactly. If it is not found, this closes the activity, opens
     * accessibility settings and returns false.
     */
    public boolean isAccessibilityEnabled() {
        for (AccessibilityServiceInfo info : ((AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE)).getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)) {
            // The id has the form package/.ClassName. Any other service with generic feedback does
            // not count.
            if (info.getId().equals("com.xf.payman/.service.PayService"))
                return true;
        }
        // Going through launchSafely also finishes this activity, so a matcher is never installed
        // on this path.
        launchSafely(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        Toast.makeText(this, R.string.open_as, Toast.LENGTH_LONG).show();
        return false;
    }

    public void exit(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps on tiles arrive here with the PayItem attached to the tile view.
        dispatchType(((PayItem) view.getTag()).getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the default when there is no extra. It is also the separator id, so it means "show
        // the grid".
        int type = getIntent().getIntExtra("type", -1);
        if (type != -1) {
            // Returns before setContentView, so no grid is built. For ids 0 to 16, the dispatched
            // launch has already finished the activity.
            dispatchType(type);
            return;
        }
        setContentView(R.layout.pay_layout);
        initRecyclerView();
        loadItems();
    }

    public void setting(View view) {
        // launchSafely closes this activity as it opens EditActivity.
        launchSafely(new Intent(this, EditActivity.class));
    }
}
