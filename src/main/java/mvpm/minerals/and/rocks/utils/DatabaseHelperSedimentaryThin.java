/*
 * Queries sedimentary_sections_database for rows whose rock_name or geo_type contains the given
 * text, and turns each into a DictionaryModelSedimentary. The connection lives in mDatabase
 * between openDatabase and closeDatabase, and getListWord calls both itself, so each search starts
 * and ends with the database closed. SQLCipher's native libraries are loaded in the constructor,
 * before any open.
 */
package mvpm.minerals.and.rocks.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelperSedimentaryThin extends SQLiteOpenHelper {
    public static final String DBLOCATIONSEDIMENTARY = "/data/data/mvpm.minerals.and.rocks/databases/";
    public static final String DBNAMESEDIMENTARY = "sedimentary_rocks.sqlite";

    private static final int DATABASE_VERSION = 3;
    private static DatabaseHelperSedimentaryThin instance;
    private Context mContext;

    private SQLiteDatabase mDatabase;
    public Cursor cursor;

    /**
     * Loading the native libraries here ensures they are present before openDatabase or
     * getListWord touches the database.
     */
    public DatabaseHelperSedimentaryThin(Context context) {
        super(context, DBNAMESEDIMENTARY, null, DATABASE_VERSION);
        this.mContext = context;
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When the version rises, as from 2 to 3, the file is deleted outright; equal or lower
        // versions keep it.
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DBNAMESEDIMENTARY);
        }
    }

    public static DatabaseHelperSedimentaryThin getInstance() {
        return instance;
    }

    /**
     * A still-open connection is kept as is. A closed or missing one is replaced by opening the
     * file at the path the context gives for this database name.
     */
    public void openDatabase() {
        String mPath = mContext.getDatabasePath(DBNAMESEDIMENTARY).getPath();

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


    public List<DictionaryModelSedimentary> getListWord(String s){
        List<DictionaryModelSedimentary> dictListData = new ArrayList<>();

        openDatabase();
        // Both placeholders get "%" + s + "%", so a search for "sand" matches either column
        // wherever "sand" appears; a % or _ in s acts as a wildcard.
        String[] whereParameters = {"%" + s + "%", "%" + s + "%"};
        Cursor mCursor = mDatabase.rawQuery("Select * From sedimentary_sections_database Where rock_name Like ? OR geo_type Like ?", whereParameters);
        // With no matching rows the cursor is already after the last row, so the loop is skipped
        // and the list comes back empty.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            // Column 0 is skipped and columns 1 to 15 are passed in order, which ties this call to
            // the table's column order.
            dictListData.add(new DictionaryModelSedimentary(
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
