/*
 * Maps UserBean to the USER_BEAN table for greenDAO. createTable and dropTable manage the schema,
 * bindValues writes an entity into an insert or update statement, and readEntity fills an entity
 * from a cursor row. Both directions follow the column order set in Properties, so adding or
 * moving a column means changing createTable, bindValues and readEntity together. The two boolean
 * settings are stored as INTEGER 0 or 1.
 */
package com.obnorel.meals.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obnorel.meals.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN": the logged-in user (written by hand, as greenDAO would generate it).
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean; the ordinal is the column index.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Account_type = new Property(1, String.class, "account_type", false, "ACCOUNT_TYPE");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property IsVibration = new Property(4, boolean.class, "isVibration", false, "IS_VIBRATION");
        public final static Property IsCycle = new Property(5, boolean.class, "isCycle", false, "IS_CYCLE");
    }

    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DevOpenHelper.onCreate passes false, so creating the table when it already exists fails;
        // passing true adds IF NOT EXISTS.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT_TYPE\" TEXT," + // 1: account_type
                "\"UID\" TEXT," + // 2: uid
                "\"TOKEN\" TEXT," + // 3: token
                "\"IS_VIBRATION\" INTEGER NOT NULL ," + // 4: isVibration
                "\"IS_CYCLE\" INTEGER NOT NULL );"); // 5: isCycle
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Statements are reused between rows and bindString skips nulls, so without this clearing
        // a null field would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();
        // Statement indexes start at 1, so the property with ordinal n is bound at index n + 1.
        stmt.bindLong(1, entity.getId());
        bindString(stmt, 2, entity.getAccount_type());
        bindString(stmt, 3, entity.getUid());
        bindString(stmt, 4, entity.getToken());
        stmt.bindLong(5, entity.getIsVibration() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsCycle() ? 1L : 0L);
    }

    // null strings stay unbound, that is NULL
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected UserBean readEntity(Cursor cursor, int offset) {
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Columns are read at offset plus the property ordinal, so a caller can point offset at
        // the column where this entity's data begins in the row.
        entity.setId(cursor.getLong(offset));
        entity.setAccount_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero value reads as true, which matches the 1 or 0 that bindValues writes.
        entity.setIsVibration(cursor.getShort(offset + 4) != 0);
        entity.setIsCycle(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert, so the entity can later be
        // updated or deleted by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(UserBean entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed.
        return entity != null ? entity.getId() : null;
    }

    // id is a primitive long, so every entity has a key
    @Override
    protected boolean hasKey(UserBean entity) {
        return true;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
