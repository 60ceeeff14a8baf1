/*
 * A single SQLiteOpenHelper for the whole process, reached through getInstance. onCreate runs only
 * when elsalix.db does not exist yet. It builds the table with an autoincrement row id, a movie
 * id, a version id and a stop time.
 */
package elsalix.coisasdaweb.com.br.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates tb_mymovies. One helper is shared by all callers.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "elsalix.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file to decide whether
     * onUpgrade runs.
     */
    private static final int DB_VERSION = 1;

    private static DBHelper instance;

    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the static helper holds no activity. The null
            // check is not synchronized.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so an id still held by
        // a screen never points at a newer row.
        db.execSQL("CREATE TABLE " + ElsaLixContract.TB_NAME + " ("
                + ElsaLixContract.Columns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ElsaLixContract.Columns.IDFILME + " INTEGER, "
                + ElsaLixContract.Columns.IDVERSAO + " INTEGER, "
                + ElsaLixContract.Columns.TIMESTOP + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
