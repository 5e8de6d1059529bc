/*
 * Finds rows in ore_sections_database whose ore_mineral_name or ore_mineral_group contains a
 * search text, and builds one DictionaryModelOre per row. openDatabase keeps a single connection
 * in mDatabase. getListWord opens it, reads the whole result, and closes it again before
 * returning. The constructor loads SQLCipher's native libraries first, since no database call
 * works without them.
 */
package mvpm.minerals.and.rocks.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelperOreThin extends SQLiteOpenHelper {
    public static final String DBLOCATIONORE = "/data/data/mvpm.minerals.and.rocks/databases/";
    public static final String DBNAMEORE = "ore_thin_sections.sqlite";

    private static final int DATABASE_VERSION = 4;
    private static DatabaseHelperOreThin instance;
    private Context mContext;

    private SQLiteDatabase mDatabase;
    public Cursor cursor;

    /**
     * Native libraries are loaded once per construction, ahead of any open or query on this
     * helper.
     */
    public DatabaseHelperOreThin(Context context) {
        super(context, DBNAMEORE, null, DATABASE_VERSION);
        this.mContext = context;
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher version number, for example 4 over 3, causes the database file to be deleted
        // rather than upgraded in place.
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DBNAMEORE);
        }
    }

    public static DatabaseHelperOreThin getInstance() {
        return instance;
    }

    /**
     * If the connection is already open, nothing happens. Otherwise a new connection to the file
     * at the context's database path replaces the old field value.
     */
    public void openDatabase() {
        String mPath = mContext.getDatabasePath(DBNAMEORE).getPath();

        // Check if the database is already open
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }

        // Open the database as read/write
        mDatabase = SQLiteDatabase.openOrCreateDatabase(mPath, "<DATABASE_PASSWORD>", null);
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }


    public List<DictionaryModelOre> getListWord(String s){
        List<DictionaryModelOre> dictListData = new ArrayList<>();

        openDatabase();
        // The search text is wrapped in % for both placeholders, so "pyr" matches any
        // ore_mineral_name or ore_mineral_group containing "pyr"; % or _ typed in s work as
        // wildcards too.
        String[] whereParameters = {"%" + s + "%", "%" + s + "%"};
        Cursor mCursor = mDatabase.rawQuery("Select * From ore_sections_database Where ore_mineral_name Like ? or ore_mineral_group Like ?", whereParameters);
        // For an empty result this leaves the cursor after the last row, so the loop does not run
        // and an empty list is returned.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            // This reads 24 values, columns 1 through 24, and skips column 0. The table needs at
            // least 25 columns, in the order the DictionaryModelOre constructor expects.
            dictListData.add(new DictionaryModelOre(
                    mCursor.getString(1),
                    mCursor.getString(2),
                    mCursor.getString(3),
                    mCursor.getString(4),
                    mCursor.getString(5),
                    mCursor.getString(6),
                    mCursor.getString(7),
                    mCursor.getString(8),
                    mCursor.getString(9),
                    mCursor.getString(10),
                    mCursor.getString(11),
                    mCursor.getString(12),
                    mCursor.getString(13),
                    mCursor.getString(14),
                    mCursor.getString(15),
                    mCursor.getString(16),
                    mCursor.getString(17),
                    mCursor.getString(18),
                    mCursor.getString(19),
                    mCursor.getString(20),
                    mCursor.getString(21),
                    mCursor.getString(22),
                    mCursor.getString(23),
                    mCursor.getString(24)
            )
            );
            mCursor.moveToNext();
        }
        mCursor.close();
        // Because the connection is closed after each search, the next getListWord call reopens it
        // through openDatabase.
        closeDatabase();

        return dictListData;
    }

}
