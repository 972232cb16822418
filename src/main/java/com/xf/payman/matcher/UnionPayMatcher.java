package com.xf.payman.matcher;

/**
 * 银联：1 扫一扫，2 付款码，3 收款码，4 乘车码
 */
public class UnionPayMatcher extends EventMatcher {
    private static final String[][] LABELS = {
            {"扫一扫"},
            {"付款码"},
            {"收款码"},
            {"乘车码"}
    };

    /**
     * option counts from 1, as PayActivity passes it.
     */
    public UnionPayMatcher(int option) {
        super("com.unionpay", LABELS[option - 1]);
    }
}
