package com.fn.adsdk.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.bidding_while.AdLimit;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.feedback.TimingInfo;
import com.fn.adsdk.publish.TaskExecutor;
import com.fn.adsdk.store.RecordStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * 统计广告每日展示次数与展示间隔
 */
public final class ShowLimiter {
    // 单例模式
    private static ShowLimiter instance = null;
    /**
     * Holds the application context rather than the caller's, so the singleton never keeps an
     * Activity alive.
     */
    private Context appContext;

    // 日期格式化
    private SimpleDateFormat dateFormat;
    // 按限制ID缓存的展示记录
    private ConcurrentHashMap<String, TimingInfo> records = new ConcurrentHashMap<>();

    private ShowLimiter(Context context) {
        // 用于初始化系统返回的application上下文
        appContext = context.getApplicationContext();
        // 用于格式化日期
        dateFormat = new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * 获取单例
     *
     * @param context 非空
     */
    public static ShowLimiter getInstance(Context context) {
        // The null check is not synchronized, so two threads arriving at the same time can each
        // build an instance; only one of them ends up kept.
        if (null == instance) {
            instance = new ShowLimiter(context);
        }

        return instance;
    }

    /**
     * 获取今天所有的展现记录
     *
     * @return 今天所有展现记录的limitId组成的JSON数组字符串，没有记录时为空数组
     */
    public final String getTodayRecordsJson() {
        // The day key comes from the device clock in the default time zone, so a clock or zone
        // change can shift which day a show is counted under.
        long currTime = System.currentTimeMillis();
        String today = dateFormat.format(new Date(currTime));
        List<TimingInfo> showRecordList = RecordStore.getInstance(appContext).getRecordsByDate(today);

        JSONArray jsonDataArr = new JSONArray();
        if (showRecordList != null) {
            for (TimingInfo timingInfo : showRecordList) {
                jsonDataArr.put(timingInfo.limitId);
            }
        }

        return jsonDataArr.toString();
    }

    /**
     * 记录一次展现
     *
     * @param adsLimit 广告被展现的限制配置
     */
    public final void recordShow(final AdLimit adsLimit) {
        long currTime = System.currentTimeMillis();
        String today = dateFormat.format(new Date(currTime));
        final TimingInfo record = getOrCreateRecord(adsLimit);

        // When the record's day is already today, only the count goes up; a differing day
        // starts a new day at 1, not 0.
        if (record.day.equals(today)) { // 今天已有记录
            ++record.showsToday;
        } else { // 新的一天，次数从1重新计算
            record.showsToday = 1;
            record.day = today;
        }

        // 记录本次展示时间
        record.lastShowTime = currTime;
        // 保存到数据库
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Records are removed by the day before saving, so the store keeps entries
                // only for the day being written.
                RecordStore.getInstance(appContext).removeRecords(record.day);
                RecordStore.getInstance(appContext).saveRecord(record);
            }
        });
    }

    /**
     * 是否完全达到广告展现记录限制的阈值
     *
     * @param adsId 广告ID
     * @return 存在限制配置且全部达到上限时返回true
     */
    public final boolean isAllCapped(String adsId) {
        AdConfig config = AdConfigManager.getInstance(appContext).getUnitConfig(adsId);
        if (config == null) {
            return false;
        }

        // An empty or null limit list counts as not capped, so an ad with no limits is never
        // blocked here.
        List<AdLimit> adsLimitList = config.getLimits();
        if (null != adsLimitList && adsLimitList.size() > 0) {
            for (AdLimit adsLimit : adsLimitList) {
                // 任一广告配置没达到限制，就返回false
                if (!reachedLimit(adsLimit)) {
                    return false;
                }
            }

            // 全部都达到最大展现次数，返回true
            return true;
        }

        return false;
    }

    /**
     * 检查是否在间隔时间内
     *
     * @param adsLimit 广告限制
     * @return true表示距上次展示未超过间隔时间，反之false
     */
    public final boolean isInInterval(AdLimit adsLimit) {
        TimingInfo record = getOrCreateRecord(adsLimit);

        // 间隔时间
        long time = System.currentTimeMillis() - record.lastShowTime;
        // A record that has never been shown has lastShowTime 0, so the elapsed time is huge and
        // this returns false unless the interval is enormous.
        return time <= adsLimit.showInterval;
    }

    /**
     * 检测今天的展示次数是否已经达到限制配置，上限为-1时不限制
     *
     * @param adsLimit 广告限制
     * @return 是否达到限制
     */
    public final boolean reachedLimit(AdLimit adsLimit) {
        TimingInfo record = getOrCreateRecord(adsLimit);
        int allowedCount = adsLimit.showCountLimit;
        // A limit of -1 means unlimited; any other value, including 0, is compared directly, so 0
        // is capped from the start.
        if (allowedCount == -1) {
            return false;
        }

        // For example, with a limit of 3 and 3 shows recorded today, this returns true and further
        // shows are capped.
        return record.showsToday >= allowedCount;
    }

    /**
     * Lookup order is memory, then the database, then a new record, and the result is cached by
     * limit ID. The day check runs on every call, so a record cached from yesterday reads as 0
     * today.
     */
    public final TimingInfo getOrCreateRecord(AdLimit adsLimit) {
        long currTime = System.currentTimeMillis();
        String today = dateFormat.format(new Date(currTime));

        // 先从内存缓存中读取
        TimingInfo record = records.get(adsLimit.getId());
        if (null == record) {
            // 从数据库中读取记录
            record = RecordStore.getInstance(appContext).loadRecord(adsLimit.getId());

            // 新建记录
            if (null == record) {
                // A new record copies the limit's count cap and interval as they are at creation
                // time; later config changes do not update a cached record.
                record = new TimingInfo();
                // 记录的name
                record.limitId = adsLimit.getId();
                // 记录的展示次数上限
                record.showCountLimit = adsLimit.showCountLimit;
                // 记录的间隔时间
                record.showInterval = adsLimit.showInterval;
                // 上次展示时间
                record.lastShowTime = 0;
                record.showsToday = 0;
                record.day = today;
            }

            // 放入内存缓存
            records.put(adsLimit.getId(), record);
        }

        // 新的一天,次数重置为0
        if (!TextUtils.equals(today, record.day)) {
            record.day = today;
            record.showsToday = 0;
        }

        return record;
    }
}
