package com.prirato.base;

import com.prirato.base.bean.task.RecentDaysTaskBean;
import com.prirato.base.bean.task.TaskCoinsBean;
import com.prirato.base.bean.task.TaskConfigBean;
import com.prirato.base.bean.task.TaskCountBean;
import com.prirato.base.bean.task.TaskRewardedBean;

import internal.sdk.core.manager.TaskManager;

import java.util.List;

public class PriraToTask {


    /**
     * 开始查询任务信息
     */
    public static void queryAllTasks(CommonCallback<List<TaskConfigBean>> callback) {
        TaskManager.getInstance().queryAllTasks(PriraTo.getContext(), callback);
    }


    /**
     * 查询任务的统计信息
     */
    public static void startQueryTaskCountInfo(String taskName,
                                               int period,
                                               CommonCallback<TaskCountBean> callback) {
        TaskManager.getInstance().queryTaskCountInfo(PriraTo.getContext(), taskName, period, callback);
    }

    /**
     * 提交用户任务
     */
    public static void startSubmitTask(String rule,
                       int period,
                       int rewardType,
                       CommonCallback<TaskRewardedBean> callback) {
        TaskManager.getInstance().submitTask(PriraTo.getContext(), rule, period, rewardType, callback);
    }


    /**
     * 开始倍增用户任务的奖励
     */
    public static void startMultiplyTask(
            String rule,
            String rewardContent,
            int multiple,
            CommonCallback<TaskRewardedBean> callback
    ) {
        TaskManager.getInstance().multiplyTask(PriraTo.getContext(), rule, rewardContent, multiple, callback);
    }



    /**
     * 开始查询用户最近几天的任务信息
     */
    public static void startQueryRecentDayTasks(
            String taskType,
            int recentDays,
            int offset,
            int count,
            CommonCallback<RecentDaysTaskBean> callback
    ) {
        TaskManager.getInstance().queryRecentDayTasks(PriraTo.getContext(), taskType, recentDays, offset, count, callback);
    }


    /**
     * 开始获取用户今日已赚金币数
     */
    public static void startGetTodayCoins(CommonCallback<TaskCoinsBean> callback) {
        TaskManager.getInstance().getTodayCoins(PriraTo.getContext(), callback);
    }

}
