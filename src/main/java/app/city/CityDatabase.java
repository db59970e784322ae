/*
 * Returns an open SQLite database of cities kept in the app's data folder. On the first call, when
 * that file is absent, it copies the database out of a raw resource; later calls open the existing
 * file without copying. Any failure is logged and becomes a null result, so callers must check for
 * null. ProvinceData is a serializable title and code pair whose equality and hash use both
 * fields.
 */
package app.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import app.util.AppResources;

public final class CityDatabase {
    public static final SQLiteDatabase openCityDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The app's own data folder, "/data/data/<package>/city_cn.s3db" on a device.
        String path = context.getApplicationInfo().dataDir + "/city_cn.s3db";
        try {
            if (!new File(path).exists()) {
                // Copy the bundled city database out of the raw resources on first use
                InputStream input = context.getResources().openRawResource(R.raw.city);
                Intrinsics.checkNotNullExpressionValue(input, "context.resources.openRawResource(R.raw.city)");
                // Writing to a ".tmp" name first means a copy cut short never sits under the final
                // path, so the next call finds no file and copies again.
                FileOutputStream fileOutputStream = new FileOutputStream(path + ".tmp");
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at the end of the stream, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
                input.close();
                // A failed rename becomes an IOException, which is caught below, so the method
                // returns null.
                if (!new File(path + ".tmp").renameTo(new File(path))) {
                    throw new IOException("Could not move city database into place");
                }
            }
            // By this point the file already existed or was just moved into place, so this opens
            // the copied data rather than creating an empty database.
            return SQLiteDatabase.openOrCreateDatabase(path, (SQLiteDatabase.CursorFactory) null);
        } catch (FileNotFoundException e) {
            Log.e("cc", "File not found");
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            Log.e("cc", "IO exception");
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            Log.e("cc", AppResources.newBuilder("exception ").append(e.toString()).toString());
            return null;
        }
    }

    public static final class ProvinceData implements Serializable {

        public String code;

        public String title;

        public ProvinceData(String title, String code) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(code, "code");
            this.title = title;
            this.code = code;
        }

        /**
         * Equal only to another ProvinceData whose title and code are both equal, compared
         * null-safely.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ProvinceData) {
                    ProvinceData provinceData = (ProvinceData) obj;
                    if (Intrinsics.areEqual(this.title, provinceData.title) && Intrinsics.areEqual(this.code, provinceData.code)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Takes the title hash times 31 plus the code hash, counting a null field as 0; for title
         * "a" and code "b" that is 97*31+98 = 3105.
         */
        public int hashCode() {
            String str = this.title;
            int titleHash = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.code;
            return titleHash + (str2 != null ? str2.hashCode() : 0);
        }

        public String toString() {
            return AppResources.finishToString(AppResources.newBuilder("ProvinceData(title=").append(this.title).append(", code="), this.code, ")");
        }
    }
}
