package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.s.xxsquare.db.gen.DaoMaster;

/**
 * Opens the app's greenDAO database. The schema is still at its first version, so there is
 * nothing to upgrade.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
