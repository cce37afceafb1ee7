/*
 * Takes single accelerometer readings on demand as "x,y,z" text and keeps a rolling list of them.
 * formatSample holds the shared listener through a reference count and polls until onSensorChanged
 * stores a frame or about one second passes. It then formats the latest values and releases the
 * listener. recordSample stores that text and trims the list, and getJoinedRecords joins the
 * newest entries with "|".
 */
package com.fn.adsdk.device;

import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 传感器记录
 *
 * 每次采样时注册加速度传感器监听，等待最新一帧数据（最多约1秒）后格式化返回，
 * 并保留最近的若干条记录。
 */
final public class SensorRecorder implements SensorEventListener {

	private static SensorRecorder instance;

	private SensorManager sensorManager = null;
	/**
	 * Counts the formatSample calls that hold the listener; the sensor is registered only when
	 * this goes from 0 to 1 and unregistered when it returns to 0.
	 */
	private int listenerCount ;
	/**
	 * onSensorChanged sets this to 1 and each sample clears it, so formatSample waits for a frame
	 * that arrives after the previous sample.
	 */
	private int ready = 0;
	private float[] values = new float[3];

	private List<String> records = new ArrayList<String>();


	private SensorRecorder(Context context) {
		Context aContext = context.getApplicationContext();
		if (aContext != null) {
			try {
				sensorManager = (SensorManager) aContext.getSystemService(Service.SENSOR_SERVICE);
			} catch (Throwable ignore) { }
		}
	}

	public static SensorRecorder getInstance(Context mContext) {
		if(instance==null) {
			synchronized (SensorRecorder.class) {
				if(instance==null) {
					instance = new SensorRecorder(mContext);
				}
			}
		}
		return instance;
	}

	synchronized private void startListening() {
		try {
			if (sensorManager == null) {
				return;
			}
			if (listenerCount == 0) {
				Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				// If registration fails, the count is left unchanged.
				if (! sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)) {
					return;
				}
			}
			listenerCount ++;
		} catch (Exception ignore) { }
	}

	synchronized private void stopListening() {
		try {
			if (sensorManager == null) {
				return;
			}
			listenerCount -- ;
			if (listenerCount == 0) {
				sensorManager.unregisterListener(this);
			}
		} catch (Exception ignore) { }
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		values = event.values;
		ready = 1;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public String formatSample() {
		String rParam = null;
		try {
			startListening();
			synchronized (this) {
				int count = 0;
				// No notify is issued, so each wait times out after 100 ms and the flag is checked
				// again, up to 10 times.
				while (ready == 0 && count < 10) { // Up to 1s waiting
					count ++;
					wait(100);
				}
			}
		} catch (Throwable ignore) { }
		try {
			DecimalFormat df = new DecimalFormat("0.0");
			// If no frame ever arrived, values is still the initial zero array and the result is
			// "0.0,0.0,0.0"; a reading of 9.81 is written as "9.8".
			rParam = df.format(values[0]) + ","
					+ df.format(values[1]) + ","
					+ df.format(values[2]) ;
		} catch (Throwable ignore) { }
		stopListening();
		ready = 0;
		return rParam;
	}

	synchronized public String getJoinedRecords() {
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
			int limit = len - samples;
			if (limit <= 0) { limit = 0; }
			List<String> subList = records.subList(limit, len);
			for (int i=0; i<subList.size(); i++) {
				ret += subList.get(i) + "|";
			}
			ret = ret.substring(0, ret.length() - 1);
		} catch (Throwable e) { }
		return ret;
    }

    public void recordSample() {
        String pInfo = formatSample();
        if (pInfo == null) {
            return;
        }
        records.add(pInfo);

		try {
			final int samples = 20;
			int len = records.size();
			// Once past 20 entries, only the newest 10 are kept, the same as the battery history.
			if (len > samples) {
				int limit = samples >> 1;
				List<String> xList = new ArrayList<String>(records.subList(len - limit, len));
				records.clear();
				records = xList;
			}
		} catch (Throwable e) { }
    }

}
