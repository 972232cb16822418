package com.xf.payman.matcher;

/**
 * 微信：1 扫一扫，2 收付款，3 二维码收款
 */
public class WeChatMatcher extends EventMatcher {
    private static final String[][] LABELS = {
            {"更多功能按钮", "扫一扫"},
            {"更多功能按钮", "收付款"},
            {"更多功能按钮", "收付款", "二维码收款"}
    };

    /**
     * option counts from 1, as PayActivity passes it.
     */
    public WeChatMatcher(int option) {
        super("com.tencent.mm", LABELS[option - 1]);
    }
}
