// Stand-in for the Baichuan trade SDK (not served here): a shop's page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    public final String shopId;

    public AlibcShopPage(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public String getUrl() {
        return "https://shop" + shopId + ".taobao.com";
    }
}
