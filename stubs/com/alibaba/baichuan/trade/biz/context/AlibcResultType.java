// Stand-in for the Baichuan trade SDK (not served here): a cart or a payment result.
package com.alibaba.baichuan.trade.biz.context;

public enum AlibcResultType {
    TYPECART, TYPEPAY
}
