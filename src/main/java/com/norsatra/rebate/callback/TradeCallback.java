/*
 * Callback for Alibaba Baichuan trade pages: each success or failure is logged through LogUtils,
 * and a successful result is then checked for a cart or payment type.
 */
package com.norsatra.rebate.callback;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.norsatra.rebate.utils.LogUtils;

public class TradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        LogUtils.i("TradeCallback-->onTradeSuccess:" + alibcTradeResult.toString());
        if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {

        } else if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {

        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failures are logged with the SDK's code and message.
        LogUtils.i("TradeCallback-->onFailure:" + code + ":" + msg);
    }
}
