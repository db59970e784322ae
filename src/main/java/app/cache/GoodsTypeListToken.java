package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import java.util.List;

/**
 * GoodsTypeData 列表 Token（避免泛型擦除）
 */
public final class GoodsTypeListToken extends TypeToken<List<? extends GoodsTypeData>> {}
