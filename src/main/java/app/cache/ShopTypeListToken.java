package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.List;

/**
 * ShopTypeData 列表 Token（避免泛型擦除）
 */
public final class ShopTypeListToken extends TypeToken<List<? extends ShopTypeData>> {}
