/*
 * Reads the battery's plug state and charge percent from the sticky battery-changed broadcast and
 * keeps a short rolling history of them. getBatteryStatus calls both readers under the instance
 * lock and packs the two values into one number string. recordSample appends that string to the
 * list and trims it, and getRecords joins the newest entries. The single shared instance keeps the
 * Context passed to the first getInstance call.
 */
package com.fn.adsdk.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryRecorder {
    private Context context = null;
    private List<String> records = new ArrayList<String>();

    private static BatteryRecorder instance;
    private BatteryRecorder(Context context) {
        this.context = context;
    }
    /**
     * Later calls ignore their argument and return the instance built with the first Context.
     */
    public static BatteryRecorder getInstance(Context mContext) {
        if(instance==null) {
            synchronized (BatteryRecorder.class) {
                if(instance==null) {
                    instance = new BatteryRecorder(mContext);
                }
            }
        }
        return instance;
    }


    /*
    充电方式（EXTRA_PLUGGED），无法获取时返回-1
     */
    public int getPluggedState() {
        int result = -1;
        // Passing a null receiver to registerReceiver returns the last sticky battery broadcast
        // without registering anything, or null if none is available.
        IntentFilter intent = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        //此处的参数传null即可。
        Intent batteryData = context.registerReceiver(null, intent);
        if (batteryData == null) {
            return result;
        }
        //是否充电/放电
        result = batteryData.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return result;
    }

    public int getBatteryLevel() {
        int result = -1;
        IntentFilter intent = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        //此处的参数传null即可。
        Intent batteryData = context.registerReceiver(null, intent);
        if (batteryData == null) {
            return result;
        }
        //电池容量
        int level = batteryData.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        //电池满电时的刻度值
        int scale = batteryData.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        //返回当前电量百分比
        result = Math.round((float) level / scale * 100 * 10) / 10;
        // The percent is level/scale times 1000, rounded, then integer-divided by 10, so it is a
        // whole number: level 1 and scale 3 give 333.3, rounded to 333, then 33.
        return result;
    }

    public String getBatteryStatus() {
        int pluggedState = -1;
        int batteryLevel = -1;
        try {
            synchronized (this) {
                pluggedState = getPluggedState();
                batteryLevel = getBatteryLevel();
            }
        } catch (Exception e) {
            return -10001 + "";
        }
        // Packs both values as pluggedState*10000 + level: plug value 1 at 57% gives "10057", and
        // value 0 at 57% gives "57". If no broadcast is available, -1*10000 + -1 also gives
        // "-10001", the same text as the exception path.
        return "" + (pluggedState * 10000 + batteryLevel);
    }

    public void recordSample() {
        String pInfo = getBatteryStatus();
        if (pInfo == null) {
            return;
        }
        records.add(pInfo);

        try {
            final int samples = 20;
            int len = records.size();
            // When the 21st entry arrives, only the newest 10 are copied into a fresh list.
            if (len > samples) {
                int limit = samples >> 1;
                List<String> xList = new ArrayList<String>(records.subList(len - limit, len));
                records.clear();
                records = xList;
            }
        } catch (Throwable e) { }
    }

    public synchronized String getRecords() {
        String ret = "";
        int len = records.size();
        if (len <= 0) {
            return "";
        }
        if (len == 1) {
            return records.get(0);
        }

        try {
            final int samples = 10;
            // Joins at most the newest 10 entries: with 13 entries the start index is 3, entries 3
            // to 12 are joined by commas, and the trailing comma is cut off.
            int limit = len - samples;
            if (limit <= 0) { limit = 0; }
            List<String> subList = records.subList(limit , len);
            for (int i=0; i<subList.size(); i++) {
                ret += subList.get(i) + ",";
            }
            ret = ret.substring(0, ret.length() - 1);
        } catch (Throwable e) { }

        return ret;
    }

}
