// Stand-in for the Baichuan trade SDK (not served here): what to do when the Taobao client won't open.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
