/*
 * Tracks ad impressions per unit and checks them against day and hour caps. Each method derives a
 * day key and an hour key from one current timestamp and passes them to the storage layer, which
 * the constructor opens over a database. recordImpression bumps a unit counter, restarting each
 * count when its key changes. isCapped tests a type-level counter against the config, and
 * isUnitCapped tests a unit counter against one entry.
 */
package com.fn.adsdk.capping;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.bidding.ImpressionCounter;
import com.fn.adsdk.import_config.CapDatabase;
import com.fn.adsdk.import_config.CapStorage;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.publish.TaskExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 广告展示频次控制
 */
public final class FrequencyCapManager {
    private static FrequencyCapManager instance;

    CapStorage storage;
    Context context;

    /**
     * The day key is the four-digit year, month and day; the hour key appends the 24-hour hour, so
     * it changes at every hour boundary, including midnight.
     */
    SimpleDateFormat dayFormat;
    SimpleDateFormat hourFormat;

    private FrequencyCapManager(Context context) {
        this.storage = CapStorage.getInstance(CapDatabase.getInstance(context));
        this.context = context;

        dayFormat = new SimpleDateFormat("yyyyMMdd");
        hourFormat = new SimpleDateFormat("yyyyMMddHH");
    }

    public static FrequencyCapManager getInstance(Context context) {
        if (instance == null) {
            instance = new FrequencyCapManager(context);
        }
        return instance;
    }

    public ImpressionCounter.UnitCounter getCounter(String adType, String unitId) {
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));
        return storage.getUnitCounter(adType, unitId, day, hour);
    }

    public ImpressionCounter getCounterForKey(String capacityKey) {
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));
        return storage.getTypeCounter(capacityKey, day, hour);
    }

    public Map<String, ImpressionCounter> getAllCounters(int ownerAllId) {
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));
        return storage.getAllCounters(ownerAllId, day, hour);
    }

    // 在后台线程中把当天日期交给存储
    public void persistDay() {
        // The date is formatted inside the task, so it reflects when the task runs, not when
        // persistDay was called.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                storage.saveDay(dayFormat.format(new Date(System.currentTimeMillis())));
            }
        });
    }

    // 记录广告展示次数
    public void recordImpression(String ownerAllId, String adType, String unitId) {
        // ownerAllId must be a decimal int string; otherwise parseInt throws before any counter is
        // read or saved.
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));

        // update impression counters
        int ownerId = Integer.parseInt(ownerAllId);
        ImpressionCounter.UnitCounter counter = getCounter(adType, unitId);
        if (counter == null) {
            counter = new ImpressionCounter.UnitCounter();
            counter.unitId = unitId;
        }
        // A new period restarts its count: e.g. on the same day but in a new hour, dayShowCount 5
        // becomes 6 and hourShowCount becomes 1.
        if (!TextUtils.equals(day, counter.day)) {
            // changed to new day
            counter.dayShowCount = 1;
            counter.day = day;
        } else {
            counter.dayShowCount++;
        }
        if (!TextUtils.equals(hour, counter.hour)) {
            // changed to new hour
            counter.hourShowCount = 1;
            counter.hour = hour;
        } else {
            counter.hourShowCount++;
        }
        counter.lastShowTime = curT;
        storage.saveCounter(ownerId, adType, counter);
    }

    // 判断是否受频控限制
    public boolean isCapped(AdConfig ruleAdConfig, String adType) {
        // -1 on both caps means no limit, so storage is not queried at all.
        if ((ruleAdConfig.getDayCap() == -1) && (ruleAdConfig.getHourCap() == -1)) {
            return false;
        }
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));
        ImpressionCounter counter = storage.getTypeCounter(adType, day, hour);
        int dayCap = 0;
        int hourCap = 0;
        // A missing type counter counts as zero shows, so a cap of 0 is already reached, since 0
        // >= 0.
        if (counter != null) {
            dayCap = counter.dayShowCount;
            hourCap = counter.hourShowCount;
        }

        // 每天每小时为-1表示无限制
        boolean everyday = ruleAdConfig.getDayCap() != -1 && dayCap >= ruleAdConfig.getDayCap();
        boolean everyhour = ruleAdConfig.getHourCap() != -1 && hourCap >= ruleAdConfig.getHourCap();

        // Either limit alone caps: e.g. with day cap 10, hour cap -1 and dayShowCount 10 the
        // result is true, whatever the hour count.
        return everyday || everyhour;
    }

    // 判断广告位当天或当小时的展示次数是否已达上限
    public boolean isUnitCapped(String adType, AdConfig.AdConfigEntry entry) {
        if ((entry.hourCap == -1) && entry.dayCap == -1) {
            return false;
        }
        long curT = System.currentTimeMillis();
        String day = dayFormat.format(new Date(curT));
        String hour = hourFormat.format(new Date(curT));

        // 获取该广告位当天以及当小时的展示数量
        ImpressionCounter.UnitCounter counters = storage.getUnitCounter(
                adType, entry.placementId, day, hour);
        // An absent record is replaced by a freshly built counter rather than being treated as
        // capped.
        if (counters == null) {
            // use empty counter
            counters = new ImpressionCounter.UnitCounter();
        }

        // Each flag is true when its limit is unset or the count is still below it; e.g. hourCap 2
        // with hourShowCount 2 makes hourUnlimit false.
        boolean hourUnlimit = entry.hourCap == -1
                || counters.hourShowCount < entry.hourCap;
        boolean dayUnlimit = entry.dayCap == -1
                || counters.dayShowCount < entry.dayCap;

        // Capped as soon as either flag is false.
        return !(hourUnlimit && dayUnlimit);
    }

}
