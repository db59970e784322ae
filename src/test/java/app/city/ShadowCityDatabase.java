package app.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorveno.zhongjiulian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * CityDatabase copies R.raw.city to /data/data/&lt;package&gt;/, which exists on a device but not on
 * the machine running the tests; here the same copy goes to the app's database folder. Use with
 * {@code @Config(shadows = ShadowCityDatabase.class, instrumentedPackages = "app.city")}.
 */
@Implements(CityDatabase.class)
public class ShadowCityDatabase {

    @Implementation
    protected static SQLiteDatabase openCityDatabase(Context context) throws IOException {
        File file = context.getDatabasePath("city_cn.s3db");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getResources().openRawResource(R.raw.city);
                    FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }
}
