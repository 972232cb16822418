package com.xf.payman.matcher;

/**
 * QQ：1 扫一扫，2 付款，3 收款
 */
public class QWalletMatcher extends EventMatcher {
    private static final String[][] LABELS = {
            {"快捷入口", "扫一扫"},
            {"快捷入口", "付款"},
            {"快捷入口", "收款"}
    };

    /**
     * option counts from 1, as PayActivity passes it.
     */
    public QWalletMatcher(int option) {
        super("com.tencent.mobileqq", LABELS[option - 1]);
    }
}
