/*
 * Mutable holder sharing one receiving-address object between callbacks, starting with a fresh
 * one.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

public final class AddressHolder {
    public ReceivingGoodsAddressData address = new ReceivingGoodsAddressData();
}
