// Stand-in for the Baichuan trade SDK (not served here): a trade result.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public AlibcResultType resultType;

    @Override
    public String toString() {
        return "AlibcTradeResult{resultType=" + resultType + "}";
    }
}
