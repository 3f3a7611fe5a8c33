/*
 * Holds shared static state: a map from class names to ad agents created by reflection, and the
 * agent currently chosen. getCurrentAd and findAd fill the map on first use through initAdCache.
 * They then take agents from it and set their appID through applyAdInfo. Binding also stores a
 * fallback agent in res, which findAlternativeAd finds by walking the other enabled Ads entries.
 * getCurrentAd and findAd return a NoOpAdAgent rather than null.
 */
package com.oblatro.photopia;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.normedex.vvv.utils.ZzAdUtils;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    public static final String TAG = "\u89dc\u9f83\u7e86\u9477\u6cc5\u790d\u9682";

    /**
     * Class names of candidate agents; initAdCache tries to instantiate each one.
     */
    public static String[] packageNames = AdSwitchUtils.Ads.getPN("com.android.vy");
    /**
     * Maps a class name to its agent instance; null until initAdCache runs, and rebuilt whenever
     * it is found empty.
     */
    public static Map<String, ZzAdUtils.AdAgent> adCache;
    /**
     * The bound agent that getCurrentAd reuses; a null or NoOpAdAgent value makes the next call
     * search again.
     */
    public static ZzAdUtils.AdAgent currentAd = null;

    /**
     * Picks the first Ads entry, in declaration order, whose flag is set and whose class name has
     * a cached agent, then binds it and keeps it. A failure on one entry is logged and the search
     * moves to the next. If nothing matches, currentAd stays null, so each later call repeats the
     * search.
     */
    public static ZzAdUtils.AdAgent getCurrentAd() {
        if (currentAd == null || currentAd instanceof ZzAdUtils.NoOpAdAgent) {
            initAdCache();
            ZzAdUtils.AdAgent agent = null;
            for (AdSwitchUtils.Ads ads : AdSwitchUtils.Ads.values()) {
                try {
                    agent = adCache.get(ads.pn);
                    if (ads.flag) {
                        if (agent != null) {
                            agent = bindAd(agent, ads);
                            currentAd = agent;
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.info(TAG, StringUtils.stackTraceToString(e));
                    e.printStackTrace();
                }
            }
            // Callers never receive null or an unbound agent; they get a NoOpAdAgent instead.
            return currentAd == null ? new ZzAdUtils.NoOpAdAgent() : currentAd;
        }
        return currentAd;
    }

    /**
     * Copies the entry's appID onto the agent; with isReacquire set it also stores a fallback from
     * findAlternativeAd in agent.res. A null agent is returned unchanged.
     */
    public static ZzAdUtils.AdAgent applyAdInfo(ZzAdUtils.AdAgent agent, AdSwitchUtils.Ads ads, boolean isReacquire) {
        if (agent == null) {
            return agent;
        }
        if (!StringUtils.isEmpty(ads.appID)) {
            agent.appID = ads.appID;
        } else {
            // If this lookup throws, the stack trace is printed and appID keeps its previous
            // value.
            try {
                // 未配置 appID 时，按父类名查找对应的广告配置
                AdSwitchUtils.Ads superAds = AdSwitchUtils.Ads.getAds(agent.getClass().getSuperclass().getName());
                if (superAds != null) {
                    agent.appID = superAds.appID;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isReacquire) {
            agent.res = findAlternativeAd(ads);
        }
        return agent;
    }

    /**
     * Plain lookup that attaches no fallback and never returns null.
     */
    public static ZzAdUtils.AdAgent loadAd(AdSwitchUtils.Ads ads) {
        return findAd(ads, false);
    }

    /**
     * Same as applyAdInfo with isReacquire set, so the agent gets both its appID and a fallback in
     * res.
     */
    public static ZzAdUtils.AdAgent bindAd(ZzAdUtils.AdAgent agent, AdSwitchUtils.Ads ads) {
        return applyAdInfo(agent, ads, true);
    }

    /**
     * Instantiates each non-empty class name by reflection and keeps only objects that are
     * AdAgents. The guard tests for emptiness, so a run that creates no agent leaves the map empty
     * and the next call retries every name.
     */
    public static void initAdCache() {
        if (adCache == null || adCache.isEmpty()) {
            adCache = new HashMap<>();
            for (String pn : packageNames) {
                if (!AdSwitchUtils.isEmpty(pn)) {
                    Object instance = ReflectHelper.newInstance(pn);
                    if (instance != null && instance instanceof ZzAdUtils.AdAgent) {
                        adCache.put(pn, (ZzAdUtils.AdAgent) instance);
                    }
                }
            }
        }
    }

    /**
     * Returns the cached agent for the entry's class name with appID applied, or a NoOpAdAgent
     * when none is cached; if applyAdInfo throws, the cached agent is still returned.
     */
    public static ZzAdUtils.AdAgent findAd(AdSwitchUtils.Ads ads, boolean isReacquire) {
        initAdCache();
        ZzAdUtils.AdAgent agent = null;
        try {
            agent = adCache.get(ads.pn);
            agent = applyAdInfo(agent, ads, isReacquire);

        } catch (Exception e) {
            LogUtils.info(TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return agent == null ? new ZzAdUtils.NoOpAdAgent() : agent;
    }

    /**
     * Needs at least two cached agents and otherwise returns a NoOpAdAgent. Returns null when no
     * candidate qualifies or an exception is caught.
     */
    public static ZzAdUtils.AdAgent findAlternativeAd(AdSwitchUtils.Ads ads) {
        if (adCache == null || adCache.size() < 2) {
            return new ZzAdUtils.NoOpAdAgent();
        }
        try {
            AdSwitchUtils.Ads[] values = AdSwitchUtils.Ads.values();
            int idx = ads.ordinal();
            int len = values.length;
            // 从下一个开始循环查找，跳过自身
            for (int i = (idx + 1); i < (len + idx); i = (i + 1)) {
                ZzAdUtils.AdAgent agent = null;
                AdSwitchUtils.Ads candidate = values[(i % len)];
                if (!AdSwitchUtils.isEmpty(candidate.pn)) {
                    if (candidate.flag) {
                        // loadAd attaches no fallback, so this search cannot recurse. Because it
                        // never returns null, the first enabled entry with a name is returned, and
                        // that result is a NoOpAdAgent if its class was not cached.
                        agent = loadAd(candidate);
                        if (agent != null) {
                            return agent;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.info(TAG, StringUtils.stackTraceToString(e));
            e.printStackTrace();
        }
        return null;
    }
}
