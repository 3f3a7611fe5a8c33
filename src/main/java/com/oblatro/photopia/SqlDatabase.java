package com.oblatro.photopia;

/**
 * The database a {@link BaseDatabaseHelper} makes, migrates and opens its tables on.
 */
public interface SqlDatabase {
}
