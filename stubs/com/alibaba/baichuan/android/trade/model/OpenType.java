// Stand-in for the Baichuan trade SDK (not served here): how a page opens.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
