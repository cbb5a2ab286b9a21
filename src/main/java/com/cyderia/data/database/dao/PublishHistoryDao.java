package com.cyderia.data.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderia.data.database.module.PublishHistory;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PUBLISH_HISTORY", in the form the greenDAO 2 generator writes.
 */
public class PublishHistoryDao extends AbstractDao<PublishHistory, Long> {

    public static final String TABLENAME = "PUBLISH_HISTORY";

    /**
     * Properties of entity PublishHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Put = new Property(1, int.class, "put", false, "PUT");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property PutTime = new Property(3, long.class, "putTime", false, "PUT_TIME");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property IsAuto = new Property(5, boolean.class, "isAuto", false, "IS_AUTO");
        public final static Property IsOften = new Property(6, boolean.class, "isOften", false, "IS_OFTEN");
        public final static Property From = new Property(7, int.class, "from", false, "FROM_LOC");
        public final static Property To = new Property(8, int.class, "to", false, "TO_LOC");
        public final static Property Hash = new Property(9, Integer.class, "hash", false, "HASH");
        public final static Property FromAddress = new Property(10, String.class, "fromAddress", false, "FROM_ADDRESS");
        public final static Property ToAddress = new Property(11, String.class, "toAddress", false, "TO_ADDRESS");
        public final static Property CargoWeight = new Property(12, String.class, "cargoWeight", false, "CARGO_WEIGHT");
        public final static Property CargoSize = new Property(13, String.class, "cargoSize", false, "CARGO_SIZE");
        public final static Property CargoName = new Property(14, String.class, "cargoName", false, "CARGO_NAME");
        public final static Property CarLength = new Property(15, String.class, "carLength", false, "CAR_LENGTH");
        public final static Property CarName = new Property(16, String.class, "carName", false, "CAR_NAME");
        public final static Property Freight = new Property(17, String.class, "freight", false, "FREIGHT");
        public final static Property FreightUnit = new Property(18, String.class, "freightUnit", false, "FREIGHT_UNIT");
        public final static Property LoadDay = new Property(19, String.class, "loadDay", false, "LOAD_DAY");
        public final static Property LoadTime = new Property(20, String.class, "loadTime", false, "LOAD_TIME");
        public final static Property Remark = new Property(21, String.class, "remark", false, "REMARK");
    }

    public PublishHistoryDao(DaoConfig config) {
        super(config);
    }

    public PublishHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PUT\" INTEGER NOT NULL," +
                "\"CONTENT\" TEXT," +
                "\"PUT_TIME\" INTEGER NOT NULL," +
                "\"STATE\" INTEGER NOT NULL," +
                "\"IS_AUTO\" INTEGER NOT NULL," +
                "\"IS_OFTEN\" INTEGER NOT NULL," +
                "\"FROM_LOC\" INTEGER NOT NULL," +
                "\"TO_LOC\" INTEGER NOT NULL," +
                "\"HASH\" INTEGER," +
                "\"FROM_ADDRESS\" TEXT," +
                "\"TO_ADDRESS\" TEXT," +
                "\"CARGO_WEIGHT\" TEXT," +
                "\"CARGO_SIZE\" TEXT," +
                "\"CARGO_NAME\" TEXT," +
                "\"CAR_LENGTH\" TEXT," +
                "\"CAR_NAME\" TEXT," +
                "\"FREIGHT\" TEXT," +
                "\"FREIGHT_UNIT\" TEXT," +
                "\"LOAD_DAY\" TEXT," +
                "\"LOAD_TIME\" TEXT," +
                "\"REMARK\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_HISTORY\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PublishHistory entity) {
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        stmt.bindLong(2, entity.getPut());
        String contentValue = entity.getContent();
        if (contentValue != null) {
            stmt.bindString(3, contentValue);
        }
        stmt.bindLong(4, entity.getPutTime());
        stmt.bindLong(5, entity.getState());
        stmt.bindLong(6, entity.getIsAuto() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsOften() ? 1L : 0L);
        stmt.bindLong(8, entity.getFrom());
        stmt.bindLong(9, entity.getTo());
        Integer hashValue = entity.getHash();
        if (hashValue != null) {
            stmt.bindLong(10, hashValue);
        }
        String fromAddressValue = entity.getFromAddress();
        if (fromAddressValue != null) {
            stmt.bindString(11, fromAddressValue);
        }
        String toAddressValue = entity.getToAddress();
        if (toAddressValue != null) {
            stmt.bindString(12, toAddressValue);
        }
        String cargoWeightValue = entity.getCargoWeight();
        if (cargoWeightValue != null) {
            stmt.bindString(13, cargoWeightValue);
        }
        String cargoSizeValue = entity.getCargoSize();
        if (cargoSizeValue != null) {
            stmt.bindString(14, cargoSizeValue);
        }
        String cargoNameValue = entity.getCargoName();
        if (cargoNameValue != null) {
            stmt.bindString(15, cargoNameValue);
        }
        String carLengthValue = entity.getCarLength();
        if (carLengthValue != null) {
            stmt.bindString(16, carLengthValue);
        }
        String carNameValue = entity.getCarName();
        if (carNameValue != null) {
            stmt.bindString(17, carNameValue);
        }
        String freightValue = entity.getFreight();
        if (freightValue != null) {
            stmt.bindString(18, freightValue);
        }
        String freightUnitValue = entity.getFreightUnit();
        if (freightUnitValue != null) {
            stmt.bindString(19, freightUnitValue);
        }
        String loadDayValue = entity.getLoadDay();
        if (loadDayValue != null) {
            stmt.bindString(20, loadDayValue);
        }
        String loadTimeValue = entity.getLoadTime();
        if (loadTimeValue != null) {
            stmt.bindString(21, loadTimeValue);
        }
        String remarkValue = entity.getRemark();
        if (remarkValue != null) {
            stmt.bindString(22, remarkValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishHistory readEntity(Cursor cursor, int offset) {
        PublishHistory entity = new PublishHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPut(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPutTime(cursor.getLong(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setIsAuto(cursor.getShort(offset + 5) != 0);
        entity.setIsOften(cursor.getShort(offset + 6) != 0);
        entity.setFrom(cursor.getInt(offset + 7));
        entity.setTo(cursor.getInt(offset + 8));
        entity.setHash(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFromAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setToAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCargoWeight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCargoSize(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCargoName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCarLength(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCarName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFreight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFreightUnit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLoadDay(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLoadTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected Long updateKeyAfterInsert(PublishHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
