/*
 * Maps Nick objects to rows of the NICK table for greenDAO. createTable defines the columns,
 * bindValues writes an entity into a prepared statement, and readEntity reads a row back from a
 * cursor starting at a given column offset. Column positions must agree in all three places and in
 * Properties: bind indexes 1 to 7, and read positions offset plus 0 to 6. After an insert,
 * greenDAO calls updateKeyAfterInsert, which stores the new row id in the entity.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access to the NICK table (the user's masks). */
public class NickDao extends AbstractDao<Nick, Long> {

    public static final String TABLENAME = "NICK";

    /** The columns, in the order of the table. */
    public static class Properties {
        /**
         * The fourth argument marks the primary key and the fifth gives the column name, so the id
         * lives in _id, not ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MaskId = new Property(1, String.class, "maskId", false, "MASK_ID");
        public static final Property MaskName = new Property(2, String.class, "maskName", false, "MASK_NAME");
        public static final Property FaceUrl = new Property(3, String.class, "faceUrl", false, "FACE_URL");
        public static final Property SmallAvatarBoxUrl = new Property(4, String.class, "smallAvatarBoxUrl", false, "SMALL_AVATAR_BOX_URL");
        public static final Property TrueName = new Property(5, String.class, "trueName", false, "TRUE_NAME");
        public static final Property IsTrueName = new Property(6, boolean.class, "isTrueName", false, "IS_TRUE_NAME");
    }

    public NickDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, as DBService's onCreate passes it, the statement fails if
        // NICK already exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NICK\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"MASK_ID\" TEXT,"
                + "\"MASK_NAME\" TEXT,"
                + "\"FACE_URL\" TEXT,"
                + "\"SMALL_AVATAR_BOX_URL\" TEXT,"
                + "\"TRUE_NAME\" TEXT,"
                + "\"IS_TRUE_NAME\" INTEGER NOT NULL );");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Nick entity) {
        // Bindings left from the previous entity are cleared first. A null field then stays
        // unbound and is written as NULL rather than as the earlier row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getMaskId());
        bindString(stmt, 3, entity.getMaskName());
        bindString(stmt, 4, entity.getFaceUrl());
        bindString(stmt, 5, entity.getSmallAvatarBoxUrl());
        bindString(stmt, 6, entity.getTrueName());
        // The flag goes in as 1 or 0, which matches the NOT NULL INTEGER column; readEntity turns
        // any non-zero value back into true.
        stmt.bindLong(7, entity.isTrueName() ? 1L : 0L);
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Nick entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes a null key rather than the 0 that getLong would return.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Nick readEntity(Cursor cursor, int offset) {
        Nick entity = new Nick();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Nick entity, int offset) {
        // Columns are read relative to offset, so the same code works when the Nick columns sit
        // after other columns in a cursor.
        entity.setId(readKey(cursor, offset));
        entity.setMaskId(cursor.getString(offset + 1));
        entity.setMaskName(cursor.getString(offset + 2));
        entity.setFaceUrl(cursor.getString(offset + 3));
        entity.setSmallAvatarBoxUrl(cursor.getString(offset + 4));
        entity.setTrueName(cursor.getString(offset + 5));
        entity.setIsTrueName(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Nick entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Nick entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(Nick entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
