package com.teltavik.eromance.ugs.utils.core.data.db.helper;

import android.database.Cursor;

import com.teltavik.eromance.ugs.data.db.greendao.CoinHistoryBeanDao;
import com.teltavik.eromance.ugs.utils.core.data.db.dbbean.CoinHistoryBean;

import internal.app.base.core.data.db.dao.DaoSession;
import internal.app.base.core.util.common.DateUtil;
import internal.app.base.core.util.common.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 任务金币流水助手
 */
public class CoinHistoryHelper {

    private static volatile CoinHistoryHelper sInstance;

    private DaoSession daoSession;
    private CoinHistoryBeanDao dao;


    private CoinHistoryHelper() {
        daoSession = DaoDbHelper.getInstance().getSession();
        dao = daoSession.getCoinHistoryBeanDao();
    }

    public static CoinHistoryHelper getsInstance() {
        if (sInstance == null) {
            synchronized (CoinHistoryHelper.class) {
                if (sInstance == null) {
                    sInstance = new CoinHistoryHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清空所有数据
     */
    public void clearAllData() {
        dao.g();
    }

    /**
     * 新增一条金币流水记录
     */
    public void addNewCoinRecord(int coinNum, String fromTask, String desc) {
        CoinHistoryBean bean = new CoinHistoryBean();
        bean.amount = coinNum;
        bean.createTime = TimeUtil.getCurrentTime();
        bean.fromTask = fromTask;
        bean.desc = desc;
        dao.t(bean);
    }

    /**
     * 获取历史总金币
     */
    public int getAllCoin() {
        int allCoin = 0;
        Cursor cursor = null;
        try {
            String sql = "select sum(AMOUNT) as allCoin from COIN_RECORD_ENTITY";
            cursor = dao.getDatabase().rawQuery(sql, new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                allCoin = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allCoin;
    }

    /**
     * 获取某一天的金币数
     */
    public int getDayCoin(String date, boolean earned) {
        int allCoin = 0;
        String[] args = new String[]{date + "%"};
        if (earned) {
            allCoin = getAllCoinWithSql("select sum(AMOUNT) as allCoin from COIN_ENTITY where CREATE_TIME like ? AND AMOUNT > 0", args);
        } else {
            allCoin = getAllCoinWithSql("select sum(AMOUNT) as allCoin from COIN_ENTITY where CREATE_TIME like ? AND AMOUNT <> 0", args);
        }
        return allCoin;
    }

    /**
     * 获取最近几天的历史记录
     */
    public List<CoinHistoryBean> getHistoryForRencentDays(int days) {
        String recentFirstDay = DateUtil.getOffsetDate(-1 * days, 86400000);
        QueryBuilder<CoinHistoryBean> builder = this.dao.queryBuilder();
        builder.n(new Property[] {CoinHistoryBeanDao.Properties.CreateTime});
        builder.p(CoinHistoryBeanDao.Properties.CreateTime.b(recentFirstDay));
        List<CoinHistoryBean> res = builder.l();
        return res == null ? new ArrayList<CoinHistoryBean>() : res;
    }

    /**
     * 获取某几天的赚取的金币
     */
    public int getAllCoin(String date, boolean earned) {
        int allCoin = 0;
        Cursor cursor = null;
        String sql = "";
        String[] args = new String[]{date + "%"};
        if (earned) {
            sql = "select sum(AMOUNT) as allCoin from COIN_RECORD_ENTITY where CREATE_TIME like ? AND AMOUNT > 0";
        } else {
            sql = "select sum(AMOUNT) as allCoin from COIN_RECORD_ENTITY where CREATE_TIME like ?";
        }
        try {
            cursor = dao.getDatabase().rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                allCoin = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allCoin;
    }

    /**
     * 获取来源于指定来源的总金额
     */
    public int getAllCoin(int source) {
        int allCoin = 0;
        Cursor cursor = null;
        String sql = "";
        String src = "\'" + source + "\'";
        sql = "select sum(AMOUNT) as allCoin from COIN_RECORD_ENTITY where SOURCE =" + src;
        try {
            cursor = dao.getDatabase().rawQuery(sql, new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                allCoin = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allCoin;
    }


    /**
     * 根据sql获取总金币;
     */
    private int getAllCoinWithSql(String sql, String[] args) {
        int allCoin = 0;
        Cursor cursor = null;
        try {
            cursor = dao.getDatabase().rawQuery(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                allCoin = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allCoin;
    }
}
