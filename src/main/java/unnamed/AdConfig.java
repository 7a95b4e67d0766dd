/*
 * Holds one ad placement's settings as a wide set of public fields, normally assembled through the
 * nested Builder. For some fields the Builder records whether a value was given, and build() falls
 * back to the paired static default methods for the rest. Getters either return a field as stored
 * or pass it through resolve. resolve can swap in the appId, appKey or appSecret of a matching
 * entry in AdSourceManager's source map, and keeps the stored value when there is no non-empty
 * replacement. toBuilder copies an instance back into a Builder so a changed copy can be built,
 * while the setters, putParam and getFrequency change an instance after it has been built.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xiang.yun.common.base.log.LogConfigE;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and non-final, so callers may read or overwrite them directly. Doing so skips
 * both the Builder defaults and the resolve lookup that several getters apply. For example,
 * reading posId directly gives the stored string even when getPosId would return a source appId.
 */
public class AdConfig {

    /**
     * Comes from the Builder; when type() is never called, build() stores defaultType(), which is
     * 1, rather than the int default 0. Calling the constructor directly applies no such default.
     */
    public int type;
    /**
     * Has no set-flag in the Builder, so an instance built without enabled() holds false, the Java
     * default.
     */
    public boolean enabled;
    /**
     * Read only through the field: no getter here routes it through resolve, unlike posId, codeId
     * and unitId.
     */
    public String slotId;
    /**
     * getPosId passes this through resolve with idType 0, so callers of the getter may receive a
     * source entry's appId instead of this stored value.
     */
    public String posId;
    /**
     * getCodeId resolves this with idType 0 as well, so it too can be replaced by the matching
     * source appId.
     */
    public String codeId;
    /**
     * getUnitId resolves with idType 0; the stored value comes back only when no non-empty appId
     * is found.
     */
    public String unitId;
    /**
     * getAdTag resolves with idType 0, so the tag read through the getter can equal the same appId
     * that getPosId returns.
     */
    public String adTag;

    /**
     * getTitle resolves this with idType 1, so a non-empty appKey from the matching source entry
     * replaces the stored title.
     */
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public String landingUrl;
    public String deepLink;
    public String pkgName;
    public String version;
    public String extra1;

    public int width;
    public int height;
    public String style;
    public String source;
    /**
     * Stored as given; getItem returns the same reference, and nothing in this class reads its
     * contents.
     */
    public AdConfigManager.ConfigItem item;
    /**
     * Stored by reference with no default; it stays null unless strategy() was called on the
     * Builder.
     */
    public ConfigStrategy strategy;

    public String label;
    public String hint;
    public String prefix;
    public String suffix;
    public String text;
    public String subtitle;
    public String buttonText;
    public String color;
    public String background;
    public String channel;
    public String group;
    public String url;
    public String logoUrl;
    public String ownerId;
    public String serverUrl;
    public String reportUrl;
    public String extraInfo;

    /**
     * build() uses defaultMute(), which is true, when mute() was never called, so an instance
     * built without it is muted. The constructor takes whatever value it is passed.
     */
    public boolean mute;
    public String cover;
    public String closeText;
    /**
     * The Builder and constructor keep the caller's list reference, so later changes to that list
     * show through this field; no copy is made in this class.
     */
    public List<String> ids;
    public List<String> tags;
    public boolean loop;
    public boolean auto;

    public String testName;
    public String extraA;
    public String extraB;
    public String extraC;
    public String extraD;
    public String extraE;
    public String extraF;
    public String extraG;

    public boolean visible;
    public String extraH;
    public String extraI;
    public String extraJ;
    public String extraK;

    public boolean clickable;
    public boolean preload;
    /**
     * build() falls back to defaultRetry(), which gives -1, when retry() was never called.
     * retryCount is a separate field whose default is 0.
     */
    public int retry;
    public boolean secure;

    public boolean cache;
    public String sign;
    public boolean debug;
    public int delay;

    public Class<? extends AdActivityBase> activityClass;

    public Class<? extends AdRewardBase> rewardClass;

    public ValueCallback<String> callback;

    public BooleanCallback<Boolean> boolCallback;

    public AdListener listener;

    public AdLoaderList loader;

    public Class<? extends Activity> targetActivity;

    public Class<? extends TaskRunnable<Runnable>> taskClass;

    public MediaType mediaType;
    public String mediaUrl;
    public String mediaPath;
    /**
     * Left null by default through defaultLogConfigs(); getLogConfigs returns the array itself, so
     * readers must handle null.
     */
    public LogConfigE[] logConfigs;
    public boolean fallback;
    public int priority;
    public List<String> blackList;
    /**
     * Defaults to 0 through defaultRetryCount() when the Builder was not given a value, unlike
     * retry whose default is -1.
     */
    public int retryCount;
    public AnimatorConfig animator;

    /**
     * defaultFullScreen() returns true, so an instance is full-screen unless fullScreen(false) was
     * called on the Builder.
     */
    public boolean fullScreen;
    /**
     * Defaults to false, and unlike most fields it has a setter, setLandscape, that changes it
     * after building.
     */
    public boolean landscape;
    public boolean transparent;
    public FilterConfig filter;
    /**
     * Stored raw. getFrequency clamps it and writes the result back, so after one getter call this
     * field holds 0 or a value from 30 to 120.
     */
    public int frequency;
    /**
     * Has no set-flag and no default method, so it stays null unless cacheStrategy() was called.
     */
    public CacheStrategy cacheStrategy;
    /**
     * When the Builder never received params(), build() stores a fresh HashMap from
     * defaultParams(), so putParam works on a default instance. If params(null) was called, this
     * stays null and putParam and getParam throw NullPointerException.
     */
    public Map<String, List<String>> params;

    /**
     * Assigns each argument straight to the field of the same name, with no defaults, checks or
     * copies. build() passes arguments in exactly this order, so adding or reordering a parameter
     * means changing build() and toBuilder() together. Otherwise values can land in the wrong
     * field, most easily among the many adjacent String parameters.
     */
    public AdConfig(int type, boolean enabled, String slotId, String posId, String codeId, String unitId, String adTag, String title, String desc, String iconUrl, String imageUrl, String landingUrl, String deepLink, String pkgName, String version, String extra1, int width, int height, String style, String source, AdConfigManager.ConfigItem item, ConfigStrategy strategy, String label, String hint, String prefix, String suffix, String text, String subtitle, String buttonText, String color, String background, String channel, String group, String url, String logoUrl, String ownerId, String serverUrl, String reportUrl, String extraInfo, boolean mute, String cover, String closeText, List<String> ids, List<String> tags, boolean loop, boolean auto, String testName, String extraA, String extraB, String extraC, String extraD, String extraE, String extraF, String extraG, boolean visible, String extraH, String extraI, String extraJ, String extraK, boolean clickable, boolean preload, int retry, boolean secure, boolean cache, String sign, boolean debug, int delay, Class<? extends AdActivityBase> activityClass, Class<? extends AdRewardBase> rewardClass, ValueCallback<String> callback, BooleanCallback<Boolean> boolCallback, AdListener listener, AdLoaderList loader, Class<? extends Activity> targetActivity, Class<? extends TaskRunnable<Runnable>> taskClass, MediaType mediaType, String mediaUrl, String mediaPath, LogConfigE[] logConfigs, boolean fallback, int priority, List<String> blackList, int retryCount, AnimatorConfig animator, boolean fullScreen, boolean landscape, boolean transparent, FilterConfig filter, int frequency, CacheStrategy cacheStrategy, Map<String, List<String>> params) {
        this.type = type;
        this.enabled = enabled;
        this.slotId = slotId;
        this.posId = posId;
        this.codeId = codeId;
        this.unitId = unitId;
        this.adTag = adTag;

        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.landingUrl = landingUrl;
        this.deepLink = deepLink;
        this.pkgName = pkgName;
        this.version = version;

        this.extra1 = extra1;
        this.width = width;
        this.height = height;
        this.style = style;
        this.source = source;
        this.item = item;
        this.strategy = strategy;

        this.label = label;
        this.hint = hint;
        this.prefix = prefix;
        this.suffix = suffix;
        this.text = text;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.color = color;
        this.background = background;
        this.channel = channel;
        this.group = group;
        this.url = url;
        this.logoUrl = logoUrl;
        this.ownerId = ownerId;
        this.serverUrl = serverUrl;
        this.reportUrl = reportUrl;
        this.extraInfo = extraInfo;

        this.mute = mute;
        this.cover = cover;
        this.closeText = closeText;
        this.ids = ids;
        this.tags = tags;

        this.loop = loop;
        this.auto = auto;

        this.testName = testName;
        this.extraA = extraA;
        this.extraB = extraB;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
        this.extraF = extraF;
        this.extraG = extraG;
        this.visible = visible;
        this.extraH = extraH;
        this.extraI = extraI;
        this.extraJ = extraJ;
        this.extraK = extraK;
        this.clickable = clickable;
        this.preload = preload;
        this.retry = retry;
        this.secure = secure;

        this.cache = cache;
        this.sign = sign;
        this.debug = debug;
        this.delay = delay;

        this.activityClass = activityClass;

        this.rewardClass = rewardClass;

        this.callback = callback;

        this.boolCallback = boolCallback;

        this.listener = listener;

        this.loader = loader;

        this.targetActivity = targetActivity;

        this.taskClass = taskClass;

        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.mediaPath = mediaPath;
        this.logConfigs = logConfigs;
        this.fallback = fallback;
        this.priority = priority;
        this.blackList = blackList;
        this.retryCount = retryCount;
        this.animator = animator;
        this.fullScreen = fullScreen;
        this.landscape = landscape;
        this.transparent = transparent;
        this.filter = filter;
        this.frequency = frequency;
        this.cacheStrategy = cacheStrategy;
        this.params = params;
    }

    /**
     * Supplies the type stored when the Builder never had type() called; the constant returned is
     * 1.
     */
    public static int baseType() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return 1;
    }

    /**
     * Delegates to baseType and returns its result unchanged. build() calls this variant, so a
     * change to baseType reaches every instance built without an explicit type.
     */
    public static int defaultType() {
        long tStart = System.currentTimeMillis();
        int value = baseType();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Supplies -1 for retry when retry() was not called; this differs from retryCount, whose base
     * default is 0.
     */
    public static int baseRetry() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return -1;
    }

    /**
     * Returns baseRetry's value unchanged; build() uses it only when the Builder's retrySet flag
     * is false.
     */
    public static int defaultRetry() {
        long tStart = System.currentTimeMillis();
        int value = baseRetry();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns whatever TextHelper.text produces for its argument, and that value becomes cover
     * when cover() was not called.
     */
    public static String baseCover() {
        long tStart = System.currentTimeMillis();
        String value = TextHelper.text("");
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Delegates to baseCover; the result is used only when the Builder's coverSet flag is false.
     */
    public static String defaultCover() {
        long tStart = System.currentTimeMillis();
        String value = baseCover();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the TextHelper.text result used for closeText when closeText() was not called on the
     * Builder.
     */
    public static String baseCloseText() {
        long tStart = System.currentTimeMillis();
        String value = TextHelper.text("");
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Delegates to baseCloseText and returns its value as is; getCloseText later returns the
     * stored field without resolving it.
     */
    public static String defaultCloseText() {
        long tStart = System.currentTimeMillis();
        String value = baseCloseText();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns null, so an instance built without logConfigs() has no log configuration array at
     * all rather than an empty one.
     */
    public static LogConfigE[] baseLogConfigs() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return null;
    }

    /**
     * Passes through baseLogConfigs' null; build() uses it only when logConfigsSet is false.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long tStart = System.currentTimeMillis();
        LogConfigE[] value = baseLogConfigs();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Supplies 0 as the priority for instances whose Builder never received priority().
     */
    public static int basePriority() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return 0;
    }

    /**
     * Delegates to basePriority; an explicit priority(0) and the default therefore produce the
     * same stored value.
     */
    public static int defaultPriority() {
        long tStart = System.currentTimeMillis();
        int value = basePriority();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Supplies 0 for retryCount when retryCount() was not called.
     */
    public static int baseRetryCount() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return 0;
    }

    /**
     * Returns baseRetryCount's value unchanged for use in build().
     */
    public static int defaultRetryCount() {
        long tStart = System.currentTimeMillis();
        int value = baseRetryCount();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns true, so full-screen is the default when fullScreen() was not called.
     */
    public static boolean baseFullScreen() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return true;
    }

    /**
     * Delegates to baseFullScreen; because the default is true, fullScreen(false) must be called
     * explicitly to turn it off.
     */
    public static boolean defaultFullScreen() {
        long tStart = System.currentTimeMillis();
        boolean value = baseFullScreen();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the landscape default.
     */
    public static boolean baseLandscape() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to baseLandscape; setLandscape can still change the value after build().
     */
    public static boolean defaultLandscape() {
        long tStart = System.currentTimeMillis();
        boolean value = baseLandscape();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the transparent default.
     */
    public static boolean baseTransparent() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to baseTransparent and returns the value unchanged.
     */
    public static boolean defaultTransparent() {
        long tStart = System.currentTimeMillis();
        boolean value = baseTransparent();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns true, making muted the default state for built instances.
     */
    public static boolean baseMute() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return true;
    }

    /**
     * Delegates to baseMute; build() uses it when muteSet is false, so mute(false) is the only way
     * to get an unmuted instance from the Builder.
     */
    public static boolean defaultMute() {
        long tStart = System.currentTimeMillis();
        boolean value = baseMute();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns 0. getFrequency leaves 0 as 0, since only positive values are clamped up to at least
     * 30.
     */
    public static int baseFrequency() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return 0;
    }

    /**
     * Delegates to baseFrequency for use in build() when frequencySet is false.
     */
    public static int defaultFrequency() {
        long tStart = System.currentTimeMillis();
        int value = baseFrequency();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Creates a new HashMap on every call, so each instance built without params() gets its own
     * map, and putParam on one instance does not affect another.
     */
    public static Map<String, List<String>> baseParams() {
        long tStart = System.currentTimeMillis();
        HashMap<String, List<String>> value = new HashMap<>();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns baseParams' new map through the raw Map type; build() keeps it raw and hands it to
     * the constructor's typed parameter.
     */
    public static Map defaultParams() {
        long tStart = System.currentTimeMillis();
        Map<String, List<String>> value = baseParams();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the preload default.
     */
    public static boolean basePreload() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to basePreload; build() uses it when preloadSet is false.
     */
    public static boolean defaultPreload() {
        long tStart = System.currentTimeMillis();
        boolean value = basePreload();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the secure default.
     */
    public static boolean baseSecure() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to baseSecure; build() uses it when secureSet is false.
     */
    public static boolean defaultSecure() {
        long tStart = System.currentTimeMillis();
        boolean value = baseSecure();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the cache default.
     */
    public static boolean baseCache() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to baseCache; build() uses it when cacheSet is false.
     */
    public static boolean defaultCache() {
        long tStart = System.currentTimeMillis();
        boolean value = baseCache();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns false as the debug default.
     */
    public static boolean baseDebug() {
        long tStart = System.currentTimeMillis();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return false;
    }

    /**
     * Delegates to baseDebug; build() uses it when debugSet is false.
     */
    public static boolean defaultDebug() {
        long tStart = System.currentTimeMillis();
        boolean value = baseDebug();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Starts from a Builder whose set-flags are all false. Any flagged field not given before
     * build() takes its default method's value, and unflagged fields keep the Java zero, false or
     * null.
     */
    public static Builder builder() {
        long tStart = System.currentTimeMillis();
        Builder value = new Builder();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Copies every field into a new Builder through its setters, which also raise every set-flag.
     * build() on the result therefore never reapplies defaults: an instance whose params field was
     * set to null stays null instead of getting a fresh map.
     */
    public Builder toBuilder() {
        long tStart = System.currentTimeMillis();
        // References are copied, not contents. The rebuilt instance shares the ids, tags and
        // blackList lists, the params map and the logConfigs array with this one, so putParam on
        // either changes both.
        Builder value = new Builder().type(type).enabled(enabled).slotId(slotId).posId(posId).codeId(codeId).unitId(unitId).adTag(adTag).title(title).desc(desc).iconUrl(iconUrl).imageUrl(imageUrl).landingUrl(landingUrl).deepLink(deepLink).pkgName(pkgName).version(version).extra1(extra1).width(width).height(height).style(style).source(source).item(item).strategy(strategy).label(label).hint(hint).prefix(prefix).suffix(suffix).text(text).subtitle(subtitle).buttonText(buttonText).color(color).background(background).channel(channel).group(group).url(url).logoUrl(logoUrl).ownerId(ownerId).serverUrl(serverUrl).reportUrl(reportUrl).extraInfo(extraInfo).mute(mute).cover(cover).closeText(closeText).ids(ids).tags(tags).loop(loop).auto(auto).testName(testName).extraA(extraA).extraB(extraB).extraC(extraC).extraD(extraD).extraE(extraE).extraF(extraF).extraG(extraG).visible(visible).extraH(extraH).extraI(extraI).extraJ(extraJ).extraK(extraK).clickable(clickable).preload(preload).retry(retry).secure(secure).cache(cache).sign(sign).debug(debug).delay(delay).activityClass(activityClass).rewardClass(rewardClass).callback(callback).boolCallback(boolCallback).listener(listener).loader(loader).targetActivity(targetActivity).taskClass(taskClass).mediaType(mediaType).mediaUrl(mediaUrl).mediaPath(mediaPath).logConfigs(logConfigs).fallback(fallback).priority(priority).blackList(blackList).retryCount(retryCount).animator(animator).fullScreen(fullScreen).landscape(landscape).transparent(transparent).filter(filter).frequency(frequency).cacheStrategy(cacheStrategy).params(params);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    // idType: 0 app id, 1 app key, 2 app secret of the channel's ad source; -1 keeps the given value
    public final String resolve(String originalId, String channelId, int idType) {
        // With idType -1 originalId comes back at once. Otherwise the channel key is upper-cased
        // and looked up in AdSourceManager's source map, and only a non-empty id from the matching
        // entry replaces originalId. For example, idType 0 with an entry whose appId is non-empty
        // returns that appId; with that appId null or empty, originalId is returned.
        long tStart = System.currentTimeMillis();
        if (idType == -1) {
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
            return originalId;
        }
        Map<String, AdSourceIDConfig> sources = AdSourceManager.getInstance().getSourceMap();
        // The lookup key is upper-cased before use, so a source map key containing lowercase
        // letters can never match.
        String key = channelId.toUpperCase();
        // containsKey together with the null check below covers both a missing key and a key
        // mapped to null; either way control drops to the final return of originalId.
        if (sources.containsKey(key)) {
            AdSourceIDConfig config = sources.get(key);
            if (config != null) {
                String real = null;
                // Only 0, 1 and 2 select a field. Any other idType leaves real null, so it behaves
                // like a missing entry and originalId is returned.
                switch (idType) {
                    case 0:
                        real = config.appId;
                        break;
                    case 1:
                        real = config.appKey;
                        break;
                    case 2:
                        real = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats both null and a zero-length string as empty, so an
                // entry whose selected field is blank does not override the stored value.
                if (!TextUtils.isEmpty(real)) {
                    TextHelper.text("");
                    String message = TextHelper.text("") + channelId + TextHelper.text("") + real;
                    long tCost = System.currentTimeMillis() - tStart;
                    if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
                    // Returns the source value as is, with no trimming or checking beyond
                    // non-emptiness.
                    return real;
                }
            }
        }
        TextHelper.text("");
        String message = TextHelper.text("") + channelId + TextHelper.text("") + originalId;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        // Reached when the channel key is absent, its entry is null, idType is not 0, 1 or 2, or
        // the selected id is empty; originalId may itself be null here.
        return originalId;
    }

    /**
     * Returns the stored reference, which is null unless the Builder was given cacheStrategy().
     */
    public CacheStrategy getCacheStrategy() {
        long tStart = System.currentTimeMillis();
        CacheStrategy value = cacheStrategy;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public Class<? extends TaskRunnable<Runnable>> getTaskClass() {
        long tStart = System.currentTimeMillis();
        Class<? extends TaskRunnable<Runnable>> value = taskClass;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the class as stored; nothing here checks it or creates an instance from it.
     */
    public Class<? extends AdActivityBase> getActivityClass() {
        long tStart = System.currentTimeMillis();
        Class<? extends AdActivityBase> value = activityClass;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves text with idType 1, so a non-empty appKey from the source entry for the channel key
     * produced by TextHelper.text replaces the stored text.
     */
    public String getText() {
        long tStart = System.currentTimeMillis();
        String value = resolve(text, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Ignores the text field and returns AdConfigManager.defaultText(), so it is not a fallback
     * for getText and may differ from it.
     */
    public String getDefaultText() {
        long tStart = System.currentTimeMillis();
        String value = AdConfigManager.defaultText();
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Collects values through chained setters that each return this. Some fields have a companion
     * Set flag that their setter raises, and build() uses each flag to choose between the given
     * value and the matching AdConfig default. Fields without a flag go to the constructor as they
     * stand, including Java's zero, false or null.
     */
    public static class Builder {

        public int type;
        /**
         * Raised only by type(). Assigning the public type field directly leaves it false, so
         * build() would still substitute defaultType().
         */
        public boolean typeSet;
        public boolean enabled;
        public String slotId;
        public String posId;
        public String codeId;
        public String unitId;
        public String adTag;

        public String title;
        public String desc;
        public String iconUrl;
        public String imageUrl;
        public String landingUrl;
        public String deepLink;
        public String pkgName;
        public String version;
        public String extra1;

        public int width;
        public int height;
        public String style;
        public String source;
        public AdConfigManager.ConfigItem item;
        public ConfigStrategy strategy;

        public String label;
        public String hint;
        public String prefix;
        public String suffix;
        public String text;
        public String subtitle;
        public String buttonText;
        public String color;
        public String background;
        public String channel;
        public String group;
        public String url;
        public String logoUrl;
        public String ownerId;
        public String serverUrl;
        public String reportUrl;
        public String extraInfo;

        public boolean mute;
        /**
         * Tells an explicit mute(false) apart from no call: with the flag set the instance gets
         * false, without it defaultMute() yields true.
         */
        public boolean muteSet;
        public String cover;
        /**
         * With the flag set, even cover(null) is kept as null rather than replaced by
         * defaultCover().
         */
        public boolean coverSet;
        public String closeText;
        /**
         * With the flag set, the given closeText is kept even if it is null.
         */
        public boolean closeTextSet;
        public List<String> ids;
        public List<String> tags;

        public boolean loop;
        public boolean auto;

        public String testName;
        public String extraA;
        public String extraB;
        public String extraC;
        public String extraD;
        public String extraE;
        public String extraF;
        public String extraG;

        public boolean visible;
        public String extraH;
        public String extraI;
        public String extraJ;
        public String extraK;

        public boolean clickable;

        public boolean preload;
        /**
         * Lets build() keep an explicit preload value instead of calling defaultPreload().
         */
        public boolean preloadSet;
        public int retry;
        /**
         * Needed because 0 is a valid explicit retry; without it build() could not tell retry(0)
         * from an untouched field, whose default is -1.
         */
        public boolean retrySet;
        public boolean secure;
        /**
         * Lets build() keep an explicit secure value; without it defaultSecure() supplies false.
         */
        public boolean secureSet;
        public boolean cache;
        /**
         * Lets build() keep an explicit cache value; without it defaultCache() supplies false.
         */
        public boolean cacheSet;
        public String sign;
        public boolean debug;
        /**
         * Lets build() keep an explicit debug value; without it defaultDebug() supplies false.
         */
        public boolean debugSet;
        public int delay;

        public Class<? extends AdActivityBase> activityClass;

        public Class<? extends AdRewardBase> rewardClass;

        public ValueCallback<String> callback;

        public BooleanCallback<Boolean> boolCallback;

        public AdListener listener;

        public AdLoaderList loader;

        public Class<? extends Activity> targetActivity;

        public Class<? extends TaskRunnable<Runnable>> taskClass;


        public MediaType mediaType;
        public String mediaUrl;
        public String mediaPath;
        public LogConfigE[] logConfigs;
        /**
         * Once raised, even a null array is kept, which matches the default's null anyway.
         */
        public boolean logConfigsSet;
        public boolean fallback;
        public int priority;
        /**
         * Lets build() keep the given priority; without it defaultPriority() supplies 0.
         */
        public boolean prioritySet;
        public List<String> blackList;
        public int retryCount;
        /**
         * Lets build() keep the given retryCount; without it defaultRetryCount() supplies 0.
         */
        public boolean retryCountSet;
        public AnimatorConfig animator;
        public boolean fullScreen;
        /**
         * Since defaultFullScreen() returns true, fullScreen(false) must raise this flag for the
         * instance to end up not full-screen.
         */
        public boolean fullScreenSet;
        public boolean landscape;
        /**
         * Lets build() keep an explicit landscape value; without it defaultLandscape() supplies
         * false.
         */
        public boolean landscapeSet;
        public boolean transparent;
        /**
         * Lets build() keep an explicit transparent value; without it defaultTransparent()
         * supplies false.
         */
        public boolean transparentSet;
        public FilterConfig filter;
        public int frequency;
        /**
         * Lets build() keep the raw frequency given; clamping happens only later in
         * AdConfig.getFrequency.
         */
        public boolean frequencySet;
        public CacheStrategy cacheStrategy;
        public Map<String, List<String>> params;
        /**
         * params(null) raises this flag, so build() keeps null instead of creating a fresh map.
         */
        public boolean paramsSet;

        /**
         * Concatenates every Builder value field in declaration order, joined by TextHelper.text
         * results; the Set flags are not included. It prints values before defaults are applied,
         * so an untouched mute shows false even though build() would store true.
         */
        @Override
        public String toString() {
            long tStart = System.currentTimeMillis();
            // logConfigs goes through Arrays.deepToString so the array's elements print rather
            // than the array identity, and a null array prints as null.
            String value = TextHelper.text("") + type + TextHelper.text("") + enabled + TextHelper.text("") + slotId + TextHelper.text("") + posId + TextHelper.text("") + codeId + TextHelper.text("") + unitId + TextHelper.text("") + adTag + TextHelper.text("") + title + TextHelper.text("") + desc + TextHelper.text("") + iconUrl + TextHelper.text("") + imageUrl + TextHelper.text("") + landingUrl + TextHelper.text("") + deepLink + TextHelper.text("") + pkgName + TextHelper.text("") + version + TextHelper.text("") + extra1 + TextHelper.text("") + width + TextHelper.text("") + height + TextHelper.text("") + style + TextHelper.text("") + source + TextHelper.text("") + item + TextHelper.text("") + strategy + TextHelper.text("") + label + TextHelper.text("") + hint + TextHelper.text("") + prefix + TextHelper.text("") + suffix + TextHelper.text("") + text + TextHelper.text("") + subtitle + TextHelper.text("") + buttonText + TextHelper.text("") + color + TextHelper.text("") + background + TextHelper.text("") + channel + TextHelper.text("") + group + TextHelper.text("") + url + TextHelper.text("") + logoUrl + TextHelper.text("") + ownerId + TextHelper.text("") + serverUrl + TextHelper.text("") + reportUrl + TextHelper.text("") + extraInfo + TextHelper.text("") + mute + TextHelper.text("") + cover + TextHelper.text("") + closeText + TextHelper.text("") + ids + TextHelper.text("") + tags + TextHelper.text("") + loop + TextHelper.text("") + auto + TextHelper.text("") + testName + TextHelper.text("") + extraA + TextHelper.text("") + extraB + TextHelper.text("") + extraC + TextHelper.text("") + extraD + TextHelper.text("") + extraE + TextHelper.text("") + extraF + TextHelper.text("") + extraG + TextHelper.text("") + visible + TextHelper.text("") + extraH + TextHelper.text("") + extraI + TextHelper.text("") + extraJ + TextHelper.text("") + extraK + TextHelper.text("") + clickable + TextHelper.text("") + preload + TextHelper.text("") + retry + TextHelper.text("") + secure + TextHelper.text("") + cache + TextHelper.text("") + sign + TextHelper.text("") + debug + TextHelper.text("") + delay + TextHelper.text("") + activityClass + TextHelper.text("") + rewardClass + TextHelper.text("") + callback + TextHelper.text("") + boolCallback + TextHelper.text("") + listener + TextHelper.text("") + loader + TextHelper.text("") + targetActivity + TextHelper.text("") + taskClass + TextHelper.text("") + mediaType + TextHelper.text("") + mediaUrl + TextHelper.text("") + mediaPath + TextHelper.text("") + Arrays.deepToString(logConfigs) + TextHelper.text("") + fallback + TextHelper.text("") + priority + TextHelper.text("") + blackList + TextHelper.text("") + retryCount + TextHelper.text("") + animator + TextHelper.text("") + fullScreen + TextHelper.text("") + landscape + TextHelper.text("") + transparent + TextHelper.text("") + filter + TextHelper.text("") + frequency + TextHelper.text("") + cacheStrategy + TextHelper.text("") + params + TextHelper.text("");
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return value;
        }

        public Builder type(int type) {
            long tStart = System.currentTimeMillis();
            this.type = type;
            // Raising the flag is what makes build() keep this value; type(0) therefore yields
            // type 0, not the default 1.
            this.typeSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * No flag is kept, so skipping this call and calling enabled(false) give the same result.
         */
        public Builder enabled(boolean enabled) {
            long tStart = System.currentTimeMillis();
            this.enabled = enabled;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder slotId(String slotId) {
            long tStart = System.currentTimeMillis();
            this.slotId = slotId;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder posId(String posId) {
            long tStart = System.currentTimeMillis();
            this.posId = posId;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder codeId(String codeId) {
            long tStart = System.currentTimeMillis();
            this.codeId = codeId;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder unitId(String unitId) {
            long tStart = System.currentTimeMillis();
            this.unitId = unitId;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder adTag(String adTag) {
            long tStart = System.currentTimeMillis();
            this.adTag = adTag;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder title(String title) {
            long tStart = System.currentTimeMillis();
            this.title = title;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder desc(String desc) {
            long tStart = System.currentTimeMillis();
            this.desc = desc;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            long tStart = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            long tStart = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder landingUrl(String landingUrl) {
            long tStart = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder deepLink(String deepLink) {
            long tStart = System.currentTimeMillis();
            this.deepLink = deepLink;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder pkgName(String pkgName) {
            long tStart = System.currentTimeMillis();
            this.pkgName = pkgName;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder version(String version) {
            long tStart = System.currentTimeMillis();
            this.version = version;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extra1(String extra1) {
            long tStart = System.currentTimeMillis();
            this.extra1 = extra1;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder width(int width) {
            long tStart = System.currentTimeMillis();
            this.width = width;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder height(int height) {
            long tStart = System.currentTimeMillis();
            this.height = height;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder style(String style) {
            long tStart = System.currentTimeMillis();
            this.style = style;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder source(String source) {
            long tStart = System.currentTimeMillis();
            this.source = source;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder item(AdConfigManager.ConfigItem item) {
            long tStart = System.currentTimeMillis();
            this.item = item;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder strategy(ConfigStrategy strategy) {
            long tStart = System.currentTimeMillis();
            this.strategy = strategy;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder label(String label) {
            long tStart = System.currentTimeMillis();
            this.label = label;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder hint(String hint) {
            long tStart = System.currentTimeMillis();
            this.hint = hint;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder prefix(String prefix) {
            long tStart = System.currentTimeMillis();
            this.prefix = prefix;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder suffix(String suffix) {
            long tStart = System.currentTimeMillis();
            this.suffix = suffix;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder text(String text) {
            long tStart = System.currentTimeMillis();
            this.text = text;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder subtitle(String subtitle) {
            long tStart = System.currentTimeMillis();
            this.subtitle = subtitle;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder buttonText(String buttonText) {
            long tStart = System.currentTimeMillis();
            this.buttonText = buttonText;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder color(String color) {
            long tStart = System.currentTimeMillis();
            this.color = color;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder background(String background) {
            long tStart = System.currentTimeMillis();
            this.background = background;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder channel(String channel) {
            long tStart = System.currentTimeMillis();
            this.channel = channel;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder group(String group) {
            long tStart = System.currentTimeMillis();
            this.group = group;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder url(String url) {
            long tStart = System.currentTimeMillis();
            this.url = url;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder logoUrl(String logoUrl) {
            long tStart = System.currentTimeMillis();
            this.logoUrl = logoUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder ownerId(String ownerId) {
            long tStart = System.currentTimeMillis();
            this.ownerId = ownerId;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            long tStart = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder reportUrl(String reportUrl) {
            long tStart = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            long tStart = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises muteSet so build() stores this value instead of defaultMute()'s true.
         */
        public Builder mute(boolean mute) {
            long tStart = System.currentTimeMillis();
            this.mute = mute;
            this.muteSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises coverSet, so the given cover, null included, wins over defaultCover().
         */
        public Builder cover(String cover) {
            long tStart = System.currentTimeMillis();
            this.cover = cover;
            this.coverSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises closeTextSet so build() skips defaultCloseText().
         */
        public Builder closeText(String closeText) {
            long tStart = System.currentTimeMillis();
            this.closeText = closeText;
            this.closeTextSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Stores the list reference; later edits by the caller to that list are visible in the
         * built instance.
         */
        public Builder ids(List<String> ids) {
            long tStart = System.currentTimeMillis();
            this.ids = ids;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder tags(List<String> tags) {
            long tStart = System.currentTimeMillis();
            this.tags = tags;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder loop(boolean loop) {
            long tStart = System.currentTimeMillis();
            this.loop = loop;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder auto(boolean auto) {
            long tStart = System.currentTimeMillis();
            this.auto = auto;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder testName(String testName) {
            long tStart = System.currentTimeMillis();
            this.testName = testName;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraA(String extraA) {
            long tStart = System.currentTimeMillis();
            this.extraA = extraA;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraB(String extraB) {
            long tStart = System.currentTimeMillis();
            this.extraB = extraB;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraC(String extraC) {
            long tStart = System.currentTimeMillis();
            this.extraC = extraC;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraD(String extraD) {
            long tStart = System.currentTimeMillis();
            this.extraD = extraD;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraE(String extraE) {
            long tStart = System.currentTimeMillis();
            this.extraE = extraE;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086059L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraF(String extraF) {
            long tStart = System.currentTimeMillis();
            this.extraF = extraF;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraG(String extraG) {
            long tStart = System.currentTimeMillis();
            this.extraG = extraG;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder visible(boolean visible) {
            long tStart = System.currentTimeMillis();
            this.visible = visible;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraH(String extraH) {
            long tStart = System.currentTimeMillis();
            this.extraH = extraH;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraI(String extraI) {
            long tStart = System.currentTimeMillis();
            this.extraI = extraI;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraJ(String extraJ) {
            long tStart = System.currentTimeMillis();
            this.extraJ = extraJ;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder extraK(String extraK) {
            long tStart = System.currentTimeMillis();
            this.extraK = extraK;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder clickable(boolean clickable) {
            long tStart = System.currentTimeMillis();
            this.clickable = clickable;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises preloadSet so build() keeps this value.
         */
        public Builder preload(boolean preload) {
            long tStart = System.currentTimeMillis();
            this.preload = preload;
            this.preloadSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises retrySet; retry(-1) and not calling this both end with -1 stored.
         */
        public Builder retry(int retry) {
            long tStart = System.currentTimeMillis();
            this.retry = retry;
            this.retrySet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises secureSet so build() keeps this value.
         */
        public Builder secure(boolean secure) {
            long tStart = System.currentTimeMillis();
            this.secure = secure;
            this.secureSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises cacheSet so build() keeps this value.
         */
        public Builder cache(boolean cache) {
            long tStart = System.currentTimeMillis();
            this.cache = cache;
            this.cacheSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder sign(String sign) {
            long tStart = System.currentTimeMillis();
            this.sign = sign;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises debugSet so build() keeps this value.
         */
        public Builder debug(boolean debug) {
            long tStart = System.currentTimeMillis();
            this.debug = debug;
            this.debugSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder delay(int delay) {
            long tStart = System.currentTimeMillis();
            this.delay = delay;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder activityClass(Class<? extends AdActivityBase> activityClass) {
            long tStart = System.currentTimeMillis();
            this.activityClass = activityClass;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder rewardClass(Class<? extends AdRewardBase> rewardClass) {
            long tStart = System.currentTimeMillis();
            this.rewardClass = rewardClass;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder callback(ValueCallback<String> callback) {
            long tStart = System.currentTimeMillis();
            this.callback = callback;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder boolCallback(BooleanCallback<Boolean> boolCallback) {
            long tStart = System.currentTimeMillis();
            this.boolCallback = boolCallback;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder listener(AdListener listener) {
            long tStart = System.currentTimeMillis();
            this.listener = listener;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder loader(AdLoaderList loader) {
            long tStart = System.currentTimeMillis();
            this.loader = loader;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder targetActivity(Class<? extends Activity> targetActivity) {
            long tStart = System.currentTimeMillis();
            this.targetActivity = targetActivity;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder taskClass(Class<? extends TaskRunnable<Runnable>> taskClass) {
            long tStart = System.currentTimeMillis();
            this.taskClass = taskClass;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            long tStart = System.currentTimeMillis();
            this.mediaType = mediaType;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder mediaUrl(String mediaUrl) {
            long tStart = System.currentTimeMillis();
            this.mediaUrl = mediaUrl;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder mediaPath(String mediaPath) {
            long tStart = System.currentTimeMillis();
            this.mediaPath = mediaPath;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Keeps the array reference as passed and raises the flag. logConfigs(null) gives null,
         * the same as the default, while a non-null array is shared with the built instance.
         */
        public Builder logConfigs(LogConfigE[] logConfigs) {
            long tStart = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder fallback(boolean fallback) {
            long tStart = System.currentTimeMillis();
            this.fallback = fallback;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises prioritySet so build() keeps the given priority.
         */
        public Builder priority(int priority) {
            long tStart = System.currentTimeMillis();
            this.priority = priority;
            this.prioritySet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Stores the list reference without copying; there is no flag, so the default is null.
         */
        public Builder blackList(List<String> blackList) {
            long tStart = System.currentTimeMillis();
            this.blackList = blackList;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises retryCountSet so build() keeps the given count.
         */
        public Builder retryCount(int retryCount) {
            long tStart = System.currentTimeMillis();
            this.retryCount = retryCount;
            this.retryCountSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder animator(AnimatorConfig animator) {
            long tStart = System.currentTimeMillis();
            this.animator = animator;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises fullScreenSet; this is the only way to build an instance that is not full-screen.
         */
        public Builder fullScreen(boolean fullScreen) {
            long tStart = System.currentTimeMillis();
            this.fullScreen = fullScreen;
            this.fullScreenSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises landscapeSet so build() keeps this value.
         */
        public Builder landscape(boolean landscape) {
            long tStart = System.currentTimeMillis();
            this.landscape = landscape;
            this.landscapeSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Raises transparentSet so build() keeps this value.
         */
        public Builder transparent(boolean transparent) {
            long tStart = System.currentTimeMillis();
            this.transparent = transparent;
            this.transparentSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        public Builder filter(FilterConfig filter) {
            long tStart = System.currentTimeMillis();
            this.filter = filter;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Stores the raw value; clamping happens in AdConfig.getFrequency, so frequency(10) is
         * built as 10 and first read back as 30.
         */
        public Builder frequency(int frequency) {
            long tStart = System.currentTimeMillis();
            this.frequency = frequency;
            this.frequencySet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * No flag is kept, so an untouched cacheStrategy is built as null.
         */
        public Builder cacheStrategy(CacheStrategy cacheStrategy) {
            long tStart = System.currentTimeMillis();
            this.cacheStrategy = cacheStrategy;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Stores the map reference and raises paramsSet, so putParam on the built instance writes
         * into the caller's map.
         */
        public Builder params(Map<String, List<String>> params) {
            long tStart = System.currentTimeMillis();
            this.params = params;
            this.paramsSet = true;
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return this;
        }

        /**
         * Resolves each flagged field first, then passes those locals and the raw unflagged fields
         * to the constructor in its parameter order. For example, builder().retry(3).build()
         * yields retry 3, type 1, mute true, fullScreen true, retryCount 0, frequency 0 and a new
         * empty params map. The Builder is not reset, so a second build() gives another instance
         * sharing the same list and map references.
         */
        public AdConfig build() {
            long tStart = System.currentTimeMillis();
            // Each line below picks the Builder value when its flag is raised and the AdConfig
            // default method's result otherwise.
            int typeEx = this.typeSet ? this.type : AdConfig.defaultType();
            boolean muteEx = this.muteSet ? this.mute : AdConfig.defaultMute();
            String coverEx = this.coverSet ? this.cover : AdConfig.defaultCover();
            String closeTextEx = this.closeTextSet ? this.closeText : AdConfig
                    .defaultCloseText();
            boolean preloadEx = this.preloadSet ? this.preload : AdConfig.defaultPreload();
            int retryEx = this.retrySet ? this.retry : AdConfig.defaultRetry();
            boolean secureEx = this.secureSet ? this.secure : AdConfig.defaultSecure();
            boolean cacheEx = this.cacheSet ? this.cache : AdConfig.defaultCache();
            boolean debugEx = this.debugSet ? this.debug : AdConfig.defaultDebug();
            LogConfigE[] logConfigsEx = this.logConfigsSet ? this.logConfigs : AdConfig.defaultLogConfigs();
            int priorityEx = this.prioritySet ? this.priority : AdConfig.defaultPriority();
            int retryCountEx = this.retryCountSet ? this.retryCount : AdConfig.defaultRetryCount();
            boolean fullScreenEx = this.fullScreenSet ? this.fullScreen : AdConfig.defaultFullScreen();
            boolean landscapeEx = this.landscapeSet ? this.landscape : AdConfig.defaultLandscape();
            boolean transparentEx = this.transparentSet ? this.transparent : AdConfig.defaultTransparent();
            int frequencyEx = this.frequencySet ? this.frequency : AdConfig.defaultFrequency();
            // defaultParams() allocates a new map on every call, so two build() calls without
            // params() produce two separate maps.
            Map paramsEx = this.paramsSet ? this.params : AdConfig.defaultParams();
            // Argument order must stay aligned with the constructor. Several neighbouring
            // parameters share the String type, so a swap would still compile and put values in
            // the wrong fields.
            AdConfig tmp = new AdConfig(typeEx, enabled, slotId, posId, codeId, unitId, adTag, title, desc, iconUrl, imageUrl, landingUrl, deepLink, pkgName, version, extra1, width, height, style, source, item, strategy, label, hint, prefix, suffix, text, subtitle, buttonText, color, background, channel, group, url, logoUrl, ownerId, serverUrl, reportUrl, extraInfo, muteEx, coverEx, closeTextEx, ids, tags, loop, auto, testName, extraA, extraB, extraC, extraD, extraE, extraF, extraG, visible, extraH, extraI, extraJ, extraK, clickable, preloadEx, retryEx, secureEx, cacheEx, sign, debugEx, delay, activityClass, rewardClass, callback, boolCallback, listener, loader, targetActivity, taskClass, mediaType, mediaUrl, mediaPath, logConfigsEx, fallback, priorityEx, blackList, retryCountEx, animator, fullScreenEx, landscapeEx, transparentEx, filter, frequencyEx, cacheStrategy, paramsEx);
            long tCost = System.currentTimeMillis() - tStart;
            if (tCost > 1734574086060L) System.out.println(tCost + TextHelper.text(""));
            return tmp;
        }
    }

    /**
     * Returns the stored value without resolving it, so -1 means either the Builder default was
     * used or -1 was given explicitly.
     */
    public int getRetry() {
        long tStart = System.currentTimeMillis();
        int value = retry;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the stored flag, which is true for instances built without mute().
     */
    public boolean isMute() {
        long tStart = System.currentTimeMillis();
        boolean value = mute;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the stored cover, which is defaultCover()'s value unless cover() was called.
     */
    public String getCover() {
        long tStart = System.currentTimeMillis();
        String value = cover;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the stored type, which is 1 when the Builder was not given one.
     */
    public int getType() {
        long tStart = System.currentTimeMillis();
        int value = type;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isEnabled() {
        long tStart = System.currentTimeMillis();
        boolean value = enabled;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0. The channel key from TextHelper.text is looked up in the source map,
     * and a non-empty appId there is returned instead of posId.
     */
    public String getPosId() {
        long tStart = System.currentTimeMillis();
        String value = resolve(posId, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, so when a source entry exists this can return the same appId as
     * getPosId.
     */
    public String getAdTag() {
        long tStart = System.currentTimeMillis();
        String value = resolve(adTag, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getBackground() {
        long tStart = System.currentTimeMillis();
        String value = background;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, so the button text read here can be a source appId rather than the
     * stored text.
     */
    public String getButtonText() {
        long tStart = System.currentTimeMillis();
        String value = resolve(buttonText, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the field directly without resolve; its default comes from defaultCloseText().
     */
    public String getCloseText() {
        long tStart = System.currentTimeMillis();
        String value = closeText;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0; the stored codeId is returned only when no non-empty appId is found.
     */
    public String getCodeId() {
        long tStart = System.currentTimeMillis();
        String value = resolve(codeId, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, so a non-empty source appKey replaces the stored color.
     */
    public String getColor() {
        long tStart = System.currentTimeMillis();
        String value = resolve(color, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0. The channel field is only the fallback value; the lookup key comes
     * from TextHelper.text.
     */
    public String getChannel() {
        long tStart = System.currentTimeMillis();
        String value = resolve(channel, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the field directly, reflecting any later setDeepLink call.
     */
    public String getDeepLink() {
        long tStart = System.currentTimeMillis();
        String value = deepLink;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Changes the instance after building; toBuilder called after this carries the new deep link.
     */
    public void setDeepLink(String deepLink) {
        long tStart = System.currentTimeMillis();
        this.deepLink = deepLink;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
    }

    public String getDesc() {
        long tStart = System.currentTimeMillis();
        String value = desc;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the field directly; unlike extraB, extraC, extraE, extraF and extraG it is not
     * resolved.
     */
    public String getExtraA() {
        long tStart = System.currentTimeMillis();
        String value = extraA;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of extraB.
     */
    public String getExtraB() {
        long tStart = System.currentTimeMillis();
        String value = resolve(extraB, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of extraC.
     */
    public String getExtraC() {
        long tStart = System.currentTimeMillis();
        String value = resolve(extraC, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of extraE.
     */
    public String getExtraE() {
        long tStart = System.currentTimeMillis();
        String value = resolve(extraE, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of extraF.
     */
    public String getExtraF() {
        long tStart = System.currentTimeMillis();
        String value = resolve(extraF, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 2, the only getter here that selects appSecret; a non-empty secret
     * replaces extraG.
     */
    public String getExtraG() {
        long tStart = System.currentTimeMillis();
        String value = resolve(extraG, TextHelper.text(""), 2);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the field directly without resolve.
     */
    public String getExtraH() {
        long tStart = System.currentTimeMillis();
        String value = extraH;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getExtraI() {
        long tStart = System.currentTimeMillis();
        String value = extraI;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getExtraJ() {
        long tStart = System.currentTimeMillis();
        // Substitutes the TextHelper.text result when extraJ is null or zero-length, so this
        // getter returns that substitute rather than null for an unset field.
        String value = TextUtils.isEmpty(extraJ)
                ? TextHelper.text("")
                : extraJ;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the field directly; there is no default, so an untouched value is null.
     */
    public String getExtraInfo() {
        long tStart = System.currentTimeMillis();
        String value = extraInfo;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, returning a non-empty source appKey in place of group.
     */
    public String getGroup() {
        long tStart = System.currentTimeMillis();
        String value = resolve(group, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, returning a non-empty source appKey in place of hint.
     */
    public String getHint() {
        long tStart = System.currentTimeMillis();
        String value = resolve(hint, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public int getHeight() {
        long tStart = System.currentTimeMillis();
        int value = height;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getIconUrl() {
        long tStart = System.currentTimeMillis();
        String value = iconUrl;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the same ConfigItem reference that was passed to the Builder.
     */
    public AdConfigManager.ConfigItem getItem() {
        long tStart = System.currentTimeMillis();
        AdConfigManager.ConfigItem value = item;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getImageUrl() {
        long tStart = System.currentTimeMillis();
        String value = imageUrl;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the list itself, so changes made by the caller alter this instance's tags.
     */
    public List<String> getTags() {
        long tStart = System.currentTimeMillis();
        List<String> value = tags;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of label.
     */
    public String getLabel() {
        long tStart = System.currentTimeMillis();
        String value = resolve(label, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getLandingUrl() {
        long tStart = System.currentTimeMillis();
        String value = landingUrl;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of logoUrl.
     */
    public String getLogoUrl() {
        long tStart = System.currentTimeMillis();
        String value = resolve(logoUrl, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isLoop() {
        long tStart = System.currentTimeMillis();
        boolean value = loop;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isAuto() {
        long tStart = System.currentTimeMillis();
        boolean value = auto;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isVisible() {
        long tStart = System.currentTimeMillis();
        boolean value = visible;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isClickable() {
        long tStart = System.currentTimeMillis();
        boolean value = clickable;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isPreload() {
        long tStart = System.currentTimeMillis();
        boolean value = preload;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isSecure() {
        long tStart = System.currentTimeMillis();
        boolean value = secure;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isCache() {
        long tStart = System.currentTimeMillis();
        boolean value = cache;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, returning a non-empty source appKey in place of ownerId.
     */
    public String getOwnerId() {
        long tStart = System.currentTimeMillis();
        String value = resolve(ownerId, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of prefix.
     */
    public String getPrefix() {
        long tStart = System.currentTimeMillis();
        String value = resolve(prefix, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public ConfigStrategy getStrategy() {
        long tStart = System.currentTimeMillis();
        ConfigStrategy value = strategy;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getSource() {
        long tStart = System.currentTimeMillis();
        String value = source;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getStyle() {
        long tStart = System.currentTimeMillis();
        String value = style;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of suffix.
     */
    public String getSuffix() {
        long tStart = System.currentTimeMillis();
        String value = resolve(suffix, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, so the title read here may be a source appKey rather than the stored
     * title.
     */
    public String getTitle() {
        long tStart = System.currentTimeMillis();
        String value = resolve(title, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getTestName() {
        long tStart = System.currentTimeMillis();
        String value = testName;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getPkgName() {
        long tStart = System.currentTimeMillis();
        String value = pkgName;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of unitId.
     */
    public String getUnitId() {
        long tStart = System.currentTimeMillis();
        String value = resolve(unitId, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of url.
     */
    public String getUrl() {
        long tStart = System.currentTimeMillis();
        String value = resolve(url, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getSign() {
        long tStart = System.currentTimeMillis();
        String value = sign;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 1, returning a non-empty source appKey in place of serverUrl.
     */
    public String getServerUrl() {
        long tStart = System.currentTimeMillis();
        String value = resolve(serverUrl, TextHelper.text(""), 1);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Resolves with idType 0, returning a non-empty source appId in place of reportUrl.
     */
    public String getReportUrl() {
        long tStart = System.currentTimeMillis();
        String value = resolve(reportUrl, TextHelper.text(""), 0);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public int getDelay() {
        long tStart = System.currentTimeMillis();
        int value = delay;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public Class<? extends AdRewardBase> getRewardClass() {
        long tStart = System.currentTimeMillis();
        Class<? extends AdRewardBase> value = rewardClass;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public ValueCallback<String> getCallback() {
        long tStart = System.currentTimeMillis();
        ValueCallback<String> value = callback;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public BooleanCallback<Boolean> getBoolCallback() {
        long tStart = System.currentTimeMillis();
        BooleanCallback<Boolean> value = boolCallback;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public AdListener getListener() {
        long tStart = System.currentTimeMillis();
        AdListener value = listener;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public AdLoaderList getLoader() {
        long tStart = System.currentTimeMillis();
        AdLoaderList value = loader;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Replaces the loader after building; the new reference is what getLoader and toBuilder see
     * from then on.
     */
    public void setLoader(AdLoaderList loader) {
        long tStart = System.currentTimeMillis();
        this.loader = loader;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
    }

    public Class<? extends Activity> getTargetActivity() {
        long tStart = System.currentTimeMillis();
        Class<? extends Activity> value = targetActivity;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public MediaType getMediaType() {
        long tStart = System.currentTimeMillis();
        MediaType value = mediaType;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getMediaPath() {
        long tStart = System.currentTimeMillis();
        String value = mediaPath;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public String getMediaUrl() {
        long tStart = System.currentTimeMillis();
        String value = mediaUrl;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the array itself, null by default, so callers must check before iterating.
     */
    public LogConfigE[] getLogConfigs() {
        long tStart = System.currentTimeMillis();
        LogConfigE[] value = logConfigs;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isFallback() {
        long tStart = System.currentTimeMillis();
        boolean value = fallback;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public int getPriority() {
        long tStart = System.currentTimeMillis();
        int value = priority;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the list itself; it is null unless blackList() was called on the Builder.
     */
    public List<String> getBlackList() {
        long tStart = System.currentTimeMillis();
        List<String> value = blackList;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Returns the stored count, 0 when the Builder was not given one.
     */
    public int getRetryCount() {
        long tStart = System.currentTimeMillis();
        int value = retryCount;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public AnimatorConfig getAnimator() {
        long tStart = System.currentTimeMillis();
        AnimatorConfig value = animator;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isFullScreen() {
        long tStart = System.currentTimeMillis();
        boolean value = fullScreen;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public boolean isLandscape() {
        long tStart = System.currentTimeMillis();
        boolean value = landscape;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Overrides the built landscape value in place, so toBuilder after this carries the new value.
     */
    public void setLandscape(boolean landscape) {
        long tStart = System.currentTimeMillis();
        this.landscape = landscape;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
    }

    public boolean isTransparent() {
        long tStart = System.currentTimeMillis();
        boolean value = transparent;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    public FilterConfig getFilter() {
        long tStart = System.currentTimeMillis();
        FilterConfig value = filter;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086062L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    // Clamps a positive frequency to [30, 120]; anything else becomes 0
    public int getFrequency() {
        long tStart = System.currentTimeMillis();
        // Worked values: 15 becomes 30, 60 stays 60, 200 becomes 120, and 0 or -5 becomes 0. The
        // result is written back into the field, so the stored value changes on the first call.
        frequency = frequency > 0 ? (frequency < 30 ? 30 : (frequency > 120 ? 120 : frequency)) : 0;
        // Reads the field after the write-back, so repeated calls return the same clamped value.
        int value = frequency;
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }

    /**
     * Replaces any list already stored under key with a new list holding the given values, in
     * order.
     */
    public void putParam(String key, String... values) {
        long tStart = System.currentTimeMillis();
        // A new ArrayList is built so later changes to the caller's varargs array do not reach the
        // stored list.
        List<String> list = new ArrayList<String>();
        // Null or empty varargs, such as putParam("k") with no values, store an empty list rather
        // than skipping the key.
        if (values != null && values.length > 0) {
            list.addAll(Arrays.asList(values));
        }
        // Writes into whatever map params refers to, which may be a map shared with the Builder
        // caller or with a toBuilder copy.
        params.put(key, list);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
    }

    public List<String> getParam(String key) {
        long tStart = System.currentTimeMillis();
        // Returns the stored list itself, or null when key has no entry; callers that modify it
        // change this instance's params.
        List<String> value = params.get(key);
        long tCost = System.currentTimeMillis() - tStart;
        if (tCost > 1734574086061L) System.out.println(tCost + TextHelper.text(""));
        return value;
    }
}
