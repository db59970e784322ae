/*
 * Switches the recharge screen's pay method. Index 0 sets payType 1 and index 1 sets payType 2,
 * matching the codes in the class comment. Each click sets both icons, so exactly one shows as
 * selected.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.ImageView;

import com.lorveno.zhongjiulian.R;

/**
 *  支付方式(1-微信，2-支付宝)。
 */
public final class PayTypeClickListener implements View.OnClickListener {

    /**
     * Expected to be 0 or 1; any other value falls through to throw null, which raises a
     * NullPointerException.
     */
    public final int tabIndex;
    /**
     * Must be a SurplusRechargeActivity, since it is cast on every click.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch(this.tabIndex) {
            case 0: {
                ((SurplusRechargeActivity)this.host).payType = 1;
                ((ImageView) ((SurplusRechargeActivity)this.host).
                        getCachedView(R.id.act_surplus_recharge_tv_wx_img_icon)).
                        setImageResource(R.mipmap.greem_select_ok);
                ((ImageView) ((SurplusRechargeActivity)this.host).
                        getCachedView(R.id.act_surplus_recharge_tv_zfb_img_icon)).
                        setImageResource(R.mipmap.no_select);
                return;
            }
            case 1: {
                ((SurplusRechargeActivity)this.host).payType = 2;
                ((ImageView) ((SurplusRechargeActivity)this.host).
                        getCachedView(R.id.act_surplus_recharge_tv_wx_img_icon)).
                        setImageResource(R.mipmap.no_select);
                ((ImageView) ((SurplusRechargeActivity)this.host).
                        getCachedView(R.id.act_surplus_recharge_tv_zfb_img_icon)).
                        setImageResource(R.mipmap.greem_select_ok);
                return;
            }
        }

        throw null;
    }

    public PayTypeClickListener(int tabIndex, Object host) {
        this.tabIndex = tabIndex;
        this.host = host;
    }

}
