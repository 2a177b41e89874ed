// Stand-in for the Baichuan trade SDK (not served here): a page to open by business code.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    /** The page's web address, which the stand-in opens. */
    public abstract String getUrl();
}
