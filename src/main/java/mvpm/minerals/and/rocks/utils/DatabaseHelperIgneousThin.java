/*
 * Searches an encrypted SQLCipher database for rows whose rock_name or geo_type contains a given
 * text, and maps each row to a DictionaryModelIgneous. getListWord opens the file through
 * openDatabase into the shared mDatabase field, reads every match, then closes both the cursor and
 * the database. Callers therefore need no open or close calls of their own.
 */
package mvpm.minerals.and.rocks.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelperIgneousThin extends SQLiteOpenHelper {
    public static final String DBLOCATIONIGN = "/data/data/mvpm.minerals.and.rocks/databases/";
    public static final String DBNAMEIGN = "igneous_rocks.sqlite";

    private static final int DATABASE_VERSION = 2;
    private static DatabaseHelperIgneousThin instance;
    private Context mContext;

    private SQLiteDatabase mDatabase;
    public Cursor cursor;

    /**
     * SQLCipher needs its native libraries loaded before any database call, so this runs before
     * anything else.
     */
    public DatabaseHelperIgneousThin(Context context) {
        super(context, DBNAMEIGN, null, DATABASE_VERSION);
        this.mContext = context;
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade, for example from version 1 to 2, deletes the whole file instead of migrating
        // it; a downgrade leaves the file alone.
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DBNAMEIGN);
        }
    }

    public static DatabaseHelperIgneousThin getInstance() {
        return instance;
    }

    /**
     * After closeDatabase the field is still non-null but closed, so the isOpen test lets the next
     * call reopen it. Opening by path does not go through this helper's version check.
     */
    public void openDatabase() {
        String mPath = mContext.getDatabasePath(DBNAMEIGN).getPath();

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


    public List<DictionaryModelIgneous> getListWord(String s){
        List<DictionaryModelIgneous> dictListData = new ArrayList<>();

        openDatabase();
        // With s = "gran", both parameters become "%gran%" and match that text anywhere in either
        // column; a % or _ inside s also acts as a wildcard.
        String[] whereParameters = {"%" + s + "%", "%" + s + "%"};
        Cursor mCursor = mDatabase.rawQuery("Select * From igneous_sections_database Where rock_name Like ? OR geo_type Like ?", whereParameters);
        // On an empty result isAfterLast is already true, so the loop is skipped and an empty list
        // is returned.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            // Column 0 is not read. Columns 1 to 17 are passed by position, so the constructor's
            // parameter order must follow the table's column order.
            dictListData.add(new DictionaryModelIgneous(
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
                    mCursor.getString(17)
            )
            );
            mCursor.moveToNext();
        }
        mCursor.close();
        closeDatabase();

        return dictListData;
    }

}
