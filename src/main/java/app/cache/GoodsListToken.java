package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.GoodsData;

import java.util.List;

/**
 * GoodsData 列表 Token（避免泛型擦除）
 */
public final class GoodsListToken extends TypeToken<List<? extends GoodsData>> {}
