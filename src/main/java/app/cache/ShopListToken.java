package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.List;

/**
 * ShopData 列表 Token（避免泛型擦除）
 */
public final class ShopListToken extends TypeToken<List<? extends ShopData>> {}
