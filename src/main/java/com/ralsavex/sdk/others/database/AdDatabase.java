/*
 * Singleton SQLite helper that stores ad entries in one table and turns its rows into AdRecord
 * objects. Both query methods read rows through DBUtils as string maps keyed by column name. Each
 * copies seven columns into a new AdRecord per row and returns the list in the order DBUtils
 * supplies. The constructor is private, and instances come from the static synchronized
 * getInstance. Database and table names are produced by Decoder2 when the class loads, and the
 * helper opens the database at version 1.
 */
package com.ralsavex.sdk.others.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.DBUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 广告数据库 */
public final class AdDatabase extends SQLiteOpenHelper {

    //region 常量

    private static final String COLUMN_NAME = Decoder2.decode(new byte[]{}, new byte[]{});

    private static final String COLUMN_ID = Decoder2.decode(new byte[]{}, new byte[]{});

    /** 数据库版本 */
    private static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = Decoder2.decode(new byte[]{}, new byte[]{});

    /** 数据表名称 */
    public static final String TABLE_NAME = Decoder2.decode(new byte[]{}, new byte[]{});

    //endregion

    //region 构造函数

    private static AdDatabase instance;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    private AdDatabase(Context context) {
        // No cursor factory is passed, so SQLite's default one is used. Because the version is
        // fixed at 1, onUpgrade runs only if this constant is raised above a version already
        // stored on a device.
        super(context, Decoder2.decode(new byte[]{}, new byte[]{}), null, DATABASE_VERSION);
    }

    //endregion

    //region 数据库操作 public、synchronized


    public final List<AdRecord> queryAll() {
        // Reads every row of the table with no filter, using APCore's context for the DBUtils
        // call.
        List<Map<String, String>> list = DBUtils.queryTable(
                APCore.getContext(), this, TABLE_NAME);
        List<AdRecord> adRecords = new ArrayList<>();
        // Each row map yields one new AdRecord, and an empty table gives an empty list. A column
        // absent from a map leaves the matching field null, since Map.get returns null for missing
        // keys. status and tags are not touched here.
        for (Map<String, String> map : list) {
            AdRecord record = new AdRecord();
            record.key = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.name = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.title = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.url = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.type = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.body = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.label = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            adRecords.add(record);
        }
        return adRecords;
    }

    /**
     * Uses the same row-to-record mapping as queryAll but returns only rows that match the
     * condition; no match gives an empty list, not null.
     */
    public final List<AdRecord> queryByCondition(String condition) {
        // Column names and values are passed as parallel arrays, so the single decoded column name
        // is paired with the caller's condition as its value.
        List<Map<String, String>> list = DBUtils.queryTableWithWhere(
                APCore.getContext(), this, TABLE_NAME,
                new String[] {
                        Decoder2.decode(new byte[]{}, new byte[]{})
                }, new String[] {
                        condition
                });
        List<AdRecord> adRecords = new ArrayList<>();
        for (Map<String, String> map : list) {
            AdRecord record = new AdRecord();
            record.key = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.name = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.title = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.url = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.type = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.body = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            record.label = map.get(Decoder2.decode(new byte[]{}, new byte[]{}));
            adRecords.add(record);
        }
        return adRecords;
    }

    /**
     * Static and synchronized, so concurrent callers are serialised on the class object while the
     * instance is fetched; the returned object is cast to AdDatabase.
     */
    public static synchronized AdDatabase getInstance() { return (AdDatabase) JniLib1747035603.cL(4826); }

    //endregion

    //region 数据库操作 private

    /**
     * 保存
     *
     * @param record 广告
     */
    private void save(AdRecord record) {
        JniLib1747035603.cV(this, record, 4827);
    }

    //endregion

    //region 数据库操作 public

    public final void insert(AdRecord record) { JniLib1747035603.cV(this, record, 4823); }

    //endregion

    //region Override

    @Override
    public final void onCreate(SQLiteDatabase db) { JniLib1747035603.cV(this, db, 4824); }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than DATABASE_VERSION, passing
     * both versions along with the open database.
     */
    @Override
    public final void onUpgrade(
            SQLiteDatabase db, int oldVersion, int newVersion) {
        JniLib1747035603.cV(this, db, oldVersion, newVersion, 4825);
    }

    //endregion
}
