/*
 * Declares the DBFlow database "Wdf" at version 1; a schema change requires raising VERSION.
 */
package com.rennotec.lgd.foodscrap.mvp.db.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = Wdf.NAME, version = Wdf.VERSION)
public class  Wdf {
    public static final String NAME = "Wdf";

    public static final int VERSION = 1;
}
