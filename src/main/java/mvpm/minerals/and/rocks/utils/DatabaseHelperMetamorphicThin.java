/*
 * Looks up rows of metamorphic_sections_database whose rock_name or geo_type contains the search
 * text, and returns them as DictionaryModelMetamorphic objects. Each call to getListWord runs the
 * full cycle: open into mDatabase, query, read all rows, close the cursor, close the database. The
 * constructor must load SQLCipher's native libraries before any of this can work.
 */
package mvpm.minerals.and.rocks.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelperMetamorphicThin extends SQLiteOpenHelper {
    public static final String DBLOCATIONMETA = "/data/data/mvpm.minerals.and.rocks/databases/";
    public static final String DBNAMEMETA = "metamorphic_rocks.sqlite";

    private static final int DATABASE_VERSION = 4;
    private static DatabaseHelperMetamorphicThin instance;
    private Context mContext;

    private SQLiteDatabase mDatabase;
    public Cursor cursor;

    /**
     * loadLibs runs here so that every later open on this object finds the native libraries
     * already loaded.
     */
    public DatabaseHelperMetamorphicThin(Context context) {
        super(context, DBNAMEMETA, null, DATABASE_VERSION);
        this.mContext = context;
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any rise in version, such as from 3 to 4, removes the existing file; no migration step
        // is run.
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DBNAMEMETA);
        }
    }

    public static DatabaseHelperMetamorphicThin getInstance() {
        return instance;
    }

    /**
     * The early return reuses a connection that is still open. A closed one fails the isOpen test
     * and is replaced by a fresh open of the file at the context's database path.
     */
    public void openDatabase() {
        String mPath = mContext.getDatabasePath(DBNAMEMETA).getPath();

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


    public List<DictionaryModelMetamorphic> getListWord(String s){
        List<DictionaryModelMetamorphic> dictListData = new ArrayList<>();

        openDatabase();
        // Each parameter wraps s in %, so a search for "schist" matches any row containing that
        // text in either rock_name or geo_type.
        String[] whereParameters = {"%" + s + "%", "%" + s + "%"};
        Cursor mCursor = mDatabase.rawQuery("Select * From metamorphic_sections_database Where rock_name Like ? OR geo_type Like ?", whereParameters);
        // When no row matches, the cursor starts after the last row, so the loop body never runs
        // and the list stays empty.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            // Columns 1 to 15 are passed in order and column 0 is skipped, so a change in the
            // table's column order shifts every value into a different parameter.
            dictListData.add(new DictionaryModelMetamorphic(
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
                    mCursor.getString(15)
            )
            );
            mCursor.moveToNext();
        }
        mCursor.close();
        closeDatabase();

        return dictListData;
    }

}
