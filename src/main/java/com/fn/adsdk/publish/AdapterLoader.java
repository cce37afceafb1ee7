/*
 * Creates BaseAd adapters by reflection from a fully qualified class name. createAdapterSafe wraps
 * instantiateAdapter, so any failure prints its stack trace and yields null.
 */
package com.fn.adsdk.publish;

import android.util.Log;

import com.fn.adsdk.config.AdConfig.AdConfigEntry;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.floating.BaseAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 拉取广告的平台适配器加载类
 */
public final class AdapterLoader {

	static {
		new AdapterLoader();
	}

	public static BaseAd createAdapterSafe(AdConfigEntry info) {
		try {
			return instantiateAdapter(info.adapterClassName);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null name returns null. Otherwise the class must extend BaseAd, or asSubclass throws
	 * ClassCastException, and it must declare a no-argument constructor, which setAccessible
	 * allows to be non-public.
	 */
	public static BaseAd instantiateAdapter(String adapterFullName) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		if (adapterFullName != null) {
			// 通过类加载器加载指定路径的类
			Class<? extends BaseAd> c = Class.forName(adapterFullName).asSubclass(BaseAd.class);

			if (c == null) {
				Log.w(AdEvents.TAG, "can not find adapter");
			}
			Constructor<? extends BaseAd> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} else {
			return null;
		}

	}
}
