/*
 * Maps a detail-list tab index to a trade type and selects it: 0 gives "" (all), 1 gives "1" and 2
 * gives "2". Any other index ends in throw null.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;

/**
 * 切换明细类型：全部、支出、收入。
 */
public final class TradeTypeClickListener implements View.OnClickListener {

    public final int tabIndex;
    /**
     * Cast to MySurplusDetailedActivity on each click.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch(this.tabIndex) {
            case 0: {
                ((MySurplusDetailedActivity)this.host).selectTradeType("");
                return;
            }
            case 1: {
                ((MySurplusDetailedActivity)this.host).selectTradeType("1");
                return;
            }
            case 2: {
                ((MySurplusDetailedActivity)this.host).selectTradeType("2");
                return;
            }
        }

        throw null;
    }

    public TradeTypeClickListener(int tabIndex, Object host) {
        this.tabIndex = tabIndex;
        this.host = host;
    }
}
