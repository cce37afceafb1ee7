/*
 * Builds and fills TrackingInfo records that describe one ad request and the ad unit serving it.
 * createAdInfo and createAdInfoFromUnit start a record from request ids and an AdConfig.
 * fillTrackingInfo then copies a unit group's settings and today's frequency-cap counts into the
 * record and binds it to the BaseAd adapter. It reaches the FrequencyCapManager singleton through
 * the context held by ConfigManager. updateCapCounter reads the cap counters of the record's
 * placement to set show and click counts that include the event being recorded.
 */
package com.fn.adsdk.publish;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.bidding.ImpressionCounter;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.capping.FrequencyCapManager;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfig.AdConfigEntry;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.logging.Logger;

import java.util.Iterator;
import java.util.Map;

/**
 * 广告点位信息构造工具类
 *
 */
public final class AdInfoBuilder {

	/**
	 * 设置广告点位信息字段
	 */
	public static TrackingInfo fillTrackingInfo(BaseAd baseAd, TrackingInfo info, AdConfigEntry unitgroupInfo,int trackingOrder) {
		// The counter is looked up by unit id and cap key, so the caller must already have set the
		// unit id on info; this method never sets it. When no counter exists, today's impressions
		// and clicks below fall back to 0.
		ImpressionCounter.UnitCounter counter = FrequencyCapManager.getInstance(ConfigManager.getInstance().getContext()).getCounter(info.getUnitId(),unitgroupInfo.capKey);
		info.setUnitGroupId(unitgroupInfo.unitGroupId);
		info.setCapKey(unitgroupInfo.capKey);
		info.setPriority(unitgroupInfo.priority);
		info.setFloorPrice(unitgroupInfo.floorPrice);
		info.setTrackingOrder(trackingOrder);
		info.setSourceType(unitgroupInfo.sourceType);
		info.setDayImpressions((counter != null ? counter.dayShowCount : 0));
		info.setDayClicks((counter != null ? counter.dayClicks : 0));
		info.setDailyCap(unitgroupInfo.dailyCap);
		info.setHourlyCap(unitgroupInfo.hourlyCap);
		info.setImpressionCap(unitgroupInfo.impressionCap);
		info.setDisplayMode(unitgroupInfo.displayMode);
		info.adPrice = unitgroupInfo.adPrice;
		info.sourceName = unitgroupInfo.sourceName;
		info.networkKey = unitgroupInfo.networkKey;
		info.setNetworkFirmId(unitgroupInfo.networkFirmId);

		info.setSortIndex(unitgroupInfo.sortIndex);
		// Any Throwable from the adapter's version query is swallowed and leaves networkSDKVersion
		// unchanged, so one failing adapter cannot stop the rest of the filling.
		try {
			info.networkSDKVersion = baseAd.getNetworkSDKVersion();
		} catch (Throwable e) {
		}
		// A non-empty network name from the unit group wins; otherwise the adapter's own name is
		// used.
		info.setNetworkName((TextUtils.isEmpty(unitgroupInfo.networkName) ? baseAd.getNetworkName() : unitgroupInfo.networkName));
		info.setAdapterClassName(baseAd.getClass().getName());
		// Links both ways: the adapter keeps the unit group and the filled info, and its refresh
		// flag is true only when the info's refresh state is 1. These calls come last, so the
		// adapter receives a fully populated record.
		baseAd.setmUnitgroupInfo(unitgroupInfo);
		baseAd.setRefresh(info.getRefreshState() == 1);
		baseAd.setTrackingInfo(info);
		return info;
	}

	public static TrackingInfo createAdInfo(String placementId, String requestId, String sourceName, AdConfig adConfig, int format){
		// 封装广告点位信息
		TrackingInfo info = new TrackingInfo();
		// A null adConfig is allowed here: source count and hop number become 0 and the offer name
		// an empty string. The offer id field receives the sourceName argument.
		info.setPlacementId(placementId);
		info.setRequestId(requestId);
		info.setOfferId(sourceName);
		info.setAdSourceCount(adConfig != null ? adConfig.getPackageCount() : 0);
		info.setHopNo(adConfig != null ? adConfig.getPriorityLevel() : 0);
		info.setOfferName(adConfig != null ? adConfig.getExtra() : "");
		info.setFormat(format);
		return info;
	}

	public static TrackingInfo createAdInfoFromUnit(String requestId,String offerId,
													String publisherManagerID,
													AdConfig adConfig,
													String creativeId,
													int cloakedRate,
													boolean isBidding,
													int trafficGroupID) {

		// 封装广告点位信息
		TrackingInfo info = new TrackingInfo();
		// Unlike createAdInfo, this method reads adConfig without a null check, so adConfig must
		// be non-null.
		info.setOfferId(offerId);
		info.setRequestId(requestId);
		info.setHopNo(adConfig.getPriorityLevel());
		// Dual model is "1" only when the unit group id equals 1, and "0" for every other id.
		if(adConfig.getUnitGroupId() == Integer.parseInt("1")){
			info.setDualModel("1");
		}else{
			info.setDualModel("0");
		}

		// The placement id is the unit group id written as decimal text, for example 42 becomes
		// "42". This keeps it parseable by updateCapCounter.
		info.setPlacementId(String.valueOf(adConfig.getUnitGroupId()));
		info.setPublisherManagerID(publisherManagerID);
		info.setAdSourceCount(adConfig.getPackageCount());
		info.setCreativeId(creativeId);
		info.setCloaedRate(cloakedRate);
		// Format is 1 for a bidding unit and 0 otherwise.
		info.setFormat(isBidding?1:0);
		info.interval = 0;
		info.isClock = 2;
		info.setOfferName(adConfig.getExtra());
		info.adRatio = 0;		// 广告比例
		info.setDisplayTime(adConfig.getTimeoutSec());  // 停留时间
		info.setPubId(adConfig.getBannerSize());
		info.setLoadModel(adConfig.getLoadModel());
		info.setClickVolume(adConfig.getClickLimit());  // 点击次数限制
		info.setShowVolume(adConfig.getShowLimit());    // 展示次数限制
		info.setCurrency(adConfig.getCurrency());
		info.setPubishNo(adConfig.getPublishNo());
		info.setAdSourceNo(adConfig.getAdSourceNo());
		info.setAdType(adConfig.getAdType());
		info.setAlgoVersion(1);
		info.setAppConfig(ConfigManager.getInstance().getAppConfig());
		info.setTrafficGroupId(trafficGroupID);
		return info;
	}
	
	/**
	 * 更新点位计数器
	 */
	public static void updateCapCounter(Context context, TrackingInfo info) {
		long time = System.currentTimeMillis();
		// The placement id must be numeric text, because Integer.parseInt throws
		// NumberFormatException on anything else.
		Map<String, ImpressionCounter> counterMap = FrequencyCapManager.getInstance(context).getAllCounters(Integer.parseInt(info.getPlacementId()));
		int showCount = 0;
		int clickCount = 0;
		int placementShowcount = 0;
		int placementClickcount = 0;
		ImpressionCounter newCapacity = null;
		// Totals cover every unit counter of the placement: showCount sums dayShowCount and
		// clickCount sums clicks. A null map leaves both sums at 0 and no unit counter.
		if (counterMap!= null) {
			Iterator<ImpressionCounter> iterator = counterMap.values().iterator();
			while (iterator.hasNext()) {
				ImpressionCounter counter = iterator.next();
				showCount += counter.dayShowCount;
				clickCount += counter.clicks;
			}

			newCapacity = counterMap.get(info.getUnitId());
		}

		// Each stored count is raised by one to include the event now being recorded. Example: two
		// counters with day shows 2 and 3 and clicks 1 and 0, where info's unit owns the one with
		// 3 shows, give placement show 6, placement click 2, show count 4 and click count 1. With
		// no counters, every value is 1.
		placementShowcount = showCount+1;
		info.setPlacementShowcount(placementShowcount);
		placementClickcount = clickCount+1;
		info.setPlacementClickcount(placementClickcount);
		info.setShowCount((newCapacity != null ? newCapacity.dayShowCount : 0)+1);
		info.setClickCount((newCapacity != null ? newCapacity.clicks : 0)+1);
		// Logs how many milliseconds were spent gathering the counters.
		Logger.info("anythink", "Check cap waite time:"+(System.currentTimeMillis()-time));
	}

}
