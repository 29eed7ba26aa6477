/*
 * Wraps an ORMLite DAO for Apply records keyed by Integer. It offers add, delete-by-name and
 * several queries through one lazily created shared instance. Each database call is wrapped in a
 * try that prints any SQLException. After a failure the query methods return null, so callers get
 * null rather than an exception.
 */
package com.sylavia.user.apply;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class ApplyDao {
    private Dao<Apply, Integer> mApplyDao;
    private static ApplyDao sInstance;

    /**
     * Builds the single instance on the first call; later calls ignore their context argument.
     */
    public static ApplyDao getInstance(Context context) {
        if (sInstance == null)
            sInstance = new ApplyDao(context);
        return sInstance;
    }

    /**
     * Opens the helper and takes its DAO once, and the instance keeps that DAO for all later
     * calls.
     */
    private ApplyDao(Context context) {
        ApplyDatabaseHelper helper = new ApplyDatabaseHelper(context);
        mApplyDao = helper.getApplyDao();
    }

    //新增
    public void add(Apply apply) {
        try {
            mApplyDao.create(apply);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //删除
    public void deleteOne(String productName) {
        try {
            // Deletes every row whose tb_name equals productName, since queryForName can return
            // several matches.
            mApplyDao.delete(queryForName(productName));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //查询 所有数据
    public List<Apply> queryAll() {
        List<Apply> applyList = null;
        try {
            applyList = mApplyDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return applyList;
    }

    //按 id号查询
    public Apply queryForId(int id) {
        // Returns null both when no row has this id and when the query fails.
        Apply apply = null;
        try {
            apply = mApplyDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return apply;
    }

    //按标题名查询  有可能会重复
    public List<Apply> queryForName(String name) {
        QueryBuilder<Apply, Integer> qb = mApplyDao.queryBuilder();
        Where<Apply, Integer> where = qb.where();
        List<Apply> applyList = null;
        try {
            where.eq("tb_name", name);
            qb.setWhere(where);
            applyList = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return applyList;
    }

    //通过用户的id查询申请记录
    public List<Apply> queryForUserId(int userId) {
        QueryBuilder<Apply, Integer> qb = mApplyDao.queryBuilder();
        Where<Apply, Integer> where = qb.where();
        List<Apply> applyList = null;
        try {
            where.eq("tb_userId", userId);
            qb.setWhere(where);
            applyList = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return applyList;
    }


}
