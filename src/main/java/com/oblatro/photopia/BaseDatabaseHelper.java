/*
 * Abstract SQLiteOpenHelper base: subclasses create, migrate and open tables on a SqlDatabase, and
 * the constructor passes a null context and name with version 1.
 */
package com.oblatro.photopia;

import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {
    public abstract void createTables(SqlDatabase db);

    public abstract void migrateTables(SqlDatabase db, int oldVersion, int newVersion);

    public abstract void openTables(SqlDatabase db);

    protected BaseDatabaseHelper() {
        super(null, null, 1, null);
    }
}
