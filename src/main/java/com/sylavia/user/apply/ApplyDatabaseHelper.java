package com.sylavia.user.apply;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 申请的产品
 */
public class ApplyDatabaseHelper extends OrmLiteSqliteOpenHelper {
    // name of the database file for your application
    public static final String DATABASE_NAME = "apply.db";
    // any time you make changes to your database objects, you may have to increase the database version
    public static final int DATABASE_VERSION = 1;

    /**
     * Filled lazily by getApplyDao and reused after that.
     */
    private Dao<Apply,Integer> applyDao;// 申请产品

    public ApplyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // creation of the database and you should specify your table(s) to be created
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(applyDao);       //创建申请表
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // An upgrade discards all stored records and recreates an empty table. Passing true
            // ignores errors if the table is missing.
            TableUtils.dropTable(applyDao, true);    // 删除申请表
            onCreate(sqLiteDatabase, connectionSource); //执行创建数据库
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // returns the DAO for this class
    public Dao<Apply,Integer> getApplyDao() {
        // The DAO is looked up once per helper. If the lookup fails the field stays null, and null
        // is returned.
        if(applyDao == null) {
            try {
                applyDao = getDao(Apply.class);         //获取申请表的 Dao
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return applyDao;
    }

}
