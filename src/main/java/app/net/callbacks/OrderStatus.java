package app.net.callbacks;

/**
 * Look up statuses by code, not ordinal: the ordinal is code plus one.
 */
public enum OrderStatus {
    NORMAL(-1), //正常订单
    DAIFUKUAN(0), //待付款
    DAIZHIFU_GUANBI(1), //待支付 已关闭
    DAIFAHUO(2), //待发货
    DAISHOUHUO(3), //待收货
    YISHOUHUO(4), //已收货
    DAIPINGJIA(5), //待评价

    SHENQING_TUIKUAN(6), //申请退款
    TUIKUAN_WANCHENG(7), //退款完成
    WANCHNEG(8)//完成
    ;

    public int code;

    OrderStatus(int code) {
        this.code = code;
    }
}
