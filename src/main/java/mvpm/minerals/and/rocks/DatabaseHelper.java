package mvpm.minerals.and.rocks;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Helper over the encrypted main database geology.sqlite, shipped in assets and copied to the
 * app's database folder on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "geology.sqlite";

    private static final int DATABASE_VERSION = 1;
    private Context mContext;

    private SQLiteDatabase myDataBase;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DB_NAME);
        }
    }

    public void createDataBase() throws IOException {
        copyDataBase(mContext, DB_NAME);
    }

    /**
     * Copies asset dbName to getDatabasePath(dbName). An existing file is kept as it is, so a newer
     * asset reaches the device only after the old copy has been deleted.
     */
    public static void copyDataBase(Context context, String dbName) throws IOException {
        File dbFile = context.getDatabasePath(dbName);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A partial copy would pass the exists() check above on the next start.
            dbFile.delete();
            throw e;
        }
    }

    public void openDataBase() {
        String myPath = mContext.getDatabasePath(DB_NAME).getPath();
        myDataBase = SQLiteDatabase.openDatabase(myPath, "DB_PASSWORD_PLACEHOLDER", null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null && myDataBase.isOpen()) {
            myDataBase.close();
        }
        super.close();
    }
}
