/*
 * Opens the encrypted thin_sections.sqlite through SQLCipher and searches the
 * thin_sections_database table by mineral name or group, turning each matching row into a
 * DictionaryModel. The constructor loads SQLCipher's native libraries, and that must happen before
 * any open. getListWord opens the shared mDatabase handle through openDatabase, runs its query,
 * then closes the handle, so each search reopens the file. onCreate creates no tables, so the
 * queried table has to exist in the file already.
 */
package mvpm.minerals.and.rocks.utils;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelperThin extends SQLiteOpenHelper {
    public static final String DBNAMETHIN = "thin_sections.sqlite";

    /**
     * Passed to SQLiteOpenHelper, which compares it with the version stored in the file when the
     * helper's own getters open it.
     */
    private static final int DATABASE_VERSION = 4;
    private Context mContext;

    /**
     * Single handle shared by openDatabase, getListWord and closeDatabase; it is null until the
     * first open and keeps its closed object after closeDatabase.
     */
    private SQLiteDatabase mDatabase;

    public DatabaseHelperThin(Context context) {
        super(context, DBNAMETHIN, null, DATABASE_VERSION);
        this.mContext = context;
        // SQLCipher cannot open a database until its native libraries are loaded, so this runs
        // here, before openDatabase can ever be called.
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Reached only through getReadableDatabase or getWritableDatabase, which openDatabase does not
     * call. An older stored version then deletes thin_sections.sqlite instead of migrating it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            mContext.deleteDatabase(DBNAMETHIN);
        }
    }

    /**
     * Calling this while the handle is open keeps that handle; after closeDatabase, isOpen is
     * false and a fresh handle replaces the old one.
     */
    public void openDatabase() {
        // Resolves the file name under the app's databases directory, the same place
        // Context.deleteDatabase removes it from.
        String mPath = mContext.getDatabasePath(DBNAMETHIN).getPath();

        // Check if the database is already open
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }

        // Open the database as read/write
        mDatabase = SQLiteDatabase.openOrCreateDatabase(mPath, "<DATABASE_PASSWORD>", null);
    }

    /**
     * The reference is not cleared, so openDatabase relies on isOpen, not on null, to see that it
     * must reopen.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }


    /**
     * Returns every row whose mineral_name or mineral_group contains s, in the order SQLite
     * returns them; no match gives an empty list. Example: s = "quartz" binds "%quartz%" to both
     * placeholders.
     */
    public List<DictionaryModel> getListWord(String s){
        List<DictionaryModel> dictListData = new ArrayList<>();

        openDatabase();
        // % and _ in s stay wildcards, and a null s becomes "%null%".
        String[] whereParameters = {"%" + s + "%", "%" + s + "%"};
        Cursor mCursor = mDatabase.rawQuery("Select * From thin_sections_database Where mineral_name Like ? OR mineral_group Like ?", whereParameters);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            // Column 0 is skipped. With select *, columns 1 to 37 must keep the table's column
            // order and DictionaryModel's parameter order; mineral_name lands in id.
            dictListData.add(new DictionaryModel(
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
                    mCursor.getString(24),
                    mCursor.getString(25),
                    mCursor.getString(26),
                    mCursor.getString(27),
                    mCursor.getString(28),
                    mCursor.getString(29),
                    mCursor.getString(30),
                    mCursor.getString(31),
                    mCursor.getString(32),
                    mCursor.getString(33),
                    mCursor.getString(34),
                    mCursor.getString(35),
                    mCursor.getString(36),
                    mCursor.getString(37)
            )
            );
            mCursor.moveToNext();
        }
        // The cursor is closed before the database so no open cursor is left on a closed handle.
        mCursor.close();
        closeDatabase();

        return dictListData;
    }

}
