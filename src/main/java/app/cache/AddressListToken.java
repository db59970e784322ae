package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import java.util.List;

/**
 * ReceivingGoodsAddressData 列表 Token（避免泛型擦除）
 */
public final class AddressListToken extends TypeToken<List<? extends ReceivingGoodsAddressData>> {}
