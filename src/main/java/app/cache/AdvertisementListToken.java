package app.cache;

import com.google.gson.reflect.TypeToken;
import com.lorveno.zhongjiulian.dataclass.AdvertisementData;

import java.util.List;

/**
 * AdvertisementData 列表 Token（避免泛型擦除）
 */
public final class AdvertisementListToken extends TypeToken<List<? extends AdvertisementData>> {}
