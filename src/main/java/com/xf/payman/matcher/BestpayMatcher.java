package com.xf.payman.matcher;

/**
 * 翼支付：1 扫一扫，2 付款码，3 乘车码
 */
public class BestpayMatcher extends EventMatcher {
    private static final String[][] LABELS = {
            {"扫一扫"},
            {"付款码"},
            {"乘车码"}
    };

    /**
     * option counts from 1, as PayActivity passes it.
     */
    public BestpayMatcher(int option) {
        super("com.chinatelecom.bestpayclient", LABELS[option - 1]);
    }
}
