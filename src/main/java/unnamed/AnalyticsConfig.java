/*
 * Holds analytics and backend settings as public mutable fields with defaults, plus a nested
 * builder that gathers values through chainable setters before build copies them into a fresh
 * AnalyticsConfig. Callers configure the builder, call build, and then read values through the
 * getters or straight from the public fields. The builder keeps its own defaults, and these
 * replace the outer class's defaults for every field that build copies. Besides copying, build
 * passes the auto-tracking flag to AutoTrackSettings and AutoTrackRouter, and it fills the track
 * id from the login id when no track id was given.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Every field is public and mutable, so code holding a built config can change it later; only some
 * fields have getters, and the rest must be read directly.
 */
public class AnalyticsConfig {
    public String projectName;
    public String screenName;
    /**
     * String fields here default to an empty string, but projectName, screenName, token, appKey,
     * appId, deviceModel and sourceName start as null, so their getters can return null.
     */
    public String accountId = "";
    public String deviceId = "";
    public String debugServerUrl = "http://sensorstest.analytics.example/sa?project=sample_test";
    public boolean trackEnabled;
    public String serverUrl = "https://sensors.analytics.example:4006/sa?project=sample";
    public boolean logEnabled = false;
    public String hostName = "";
    public String bundleId = "";
    public String trackId = "";
    public String token;
    public String appKey;
    public String appId;
    public String superProperties = "";
    public String referrer = "";
    public String referrerUrl = "";
    public String loginId = "";
    public Encryptor encryptor;
    public int sessionTimeout;
    public String sessionId = "";
    public DataSink dataSink;
    public String eventPrefix = "";
    public int flushCount = 0;
    public boolean autoTrackEnabled;
    public String deviceModel;
    public String channelName = "";
    /**
     * Kept as a String rather than a number, so nothing here checks that it holds a valid size.
     */
    public String maxCacheBytes = "200000";
    public String schemaVersion = "1";
    public int flushInterval;
    /**
     * build always overwrites this default with the builder's flushIntervalSeconds, which starts
     * at 0 and has no setter.
     */
    public int flushIntervalSeconds = 1;
    public boolean enableDebugLog;
    public String sourceName;
    public boolean anonymousMode = false;
    public String sourceTag = "";
    /**
     * Reads flushIntervalSeconds, which is separate from the flushInterval field that
     * getFlushInterval returns; the two values are never linked.
     */
    @Deprecated
    public int getFlushIntervalSeconds() {
        return flushIntervalSeconds;
    }
    public String productPrefix = "17305_prdid_";
    public boolean anonymous;
    @NonNull
    public String userIdentity = "";
    /**
     * Shares its name with the logEnabled field, which Java allows because fields and methods live
     * in separate namespaces.
     */
    public boolean logEnabled() {
        return logEnabled;
    }
    /**
     * build never copies apiHost, testApiHost, webHost, testWebHost or homeUrl, so a built config
     * keeps these defaults unless the fields are assigned afterwards.
     */
    public String apiHost = "https://tool.backend.example/";
    public String testApiHost = "https://testtool.backend.example/";
    public String webHost = "https://tool.backend.example/";
    public String testWebHost = "https://testtool.backend.example/";
    /**
     * Has no default value, so it stays null unless the builder's setter was called; the androidx
     * NonNull annotation is checked by lint only, not at runtime.
     */
    @NonNull
    public Class<?> activityClass;
    @NonNull
    public Class<?> pageClass;
    public Object bVerify;
    public String homeUrl = "http://rebate.example/";
    /**
     * Null unless assigned; build copies the list reference, so later changes to that list show up
     * in every config built from it.
     */
    public List<Class<?>> ignoredClasses;
    public String distinctId = "";

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getDebugServerUrl() {
        return debugServerUrl;
    }

    public String getHostName() {
        return hostName;
    }
    public String getBundleId(){
        return bundleId;
    }
    public String getLoginId(){
        return loginId;
    }
    public String getTrackId() {
        return trackId;
    }
    public String getEventPrefix(){
        return eventPrefix;
    }
    public String getProjectName() {
        return projectName;
    }
    public String getScreenName() {
        return screenName;
    }
    public String getAccountId() {
        return accountId;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getReferrer() {
        return referrer;
    }
    public String getReferrerUrl() {
        return referrerUrl;
    }
    public Encryptor getEncryptor() {
        return encryptor;
    }
    public String getSessionId() {
        return sessionId;
    }
    public String getMaxCacheBytes() {
        return maxCacheBytes;
    }
    public String getSuperProperties() {
        return superProperties;
    }
    public String getChannelName() {
        return channelName;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }
    public List<Class<?>> getIgnoredClasses() {
        return ignoredClasses;
    }
    public int getFlushInterval(){
        return flushInterval;
    }
    public String getApiHost(){
        return apiHost;
    }
    public String getTestApiHost(){
        return testApiHost;
    }
    public String getSourceTag(){
        return sourceTag;
    }
    /**
     * Several defaults differ from the outer class: sessionTimeout is 1 here against 0 there,
     * enableDebugLog is true against false, and flushIntervalSeconds is 0 against 1. build copies
     * the builder's values, so the builder's defaults are the ones that take effect.
     */
    public static final class AnalyticsConfigBuilder {
        public String projectName;
        public String screenName ;
        public String accountId = "";
        public String deviceId = "";
        public boolean trackEnabled;
        public String serverUrl = "https://sensors.analytics.example:4006/sa?project=sample";
        public boolean logEnabled = false;
        public String hostName = "";
        public String bundleId = "";
        public String loginId = "";
        public String channelName = "";
        public String superProperties = "";
        public String eventPrefix = "";
        public String referrer = "";
        public String referrerUrl = "";
        public Encryptor encryptor;
        public String sessionId = "";
        public String deviceModel ;
        public String maxCacheBytes = "200000";
        public int sessionTimeout = 1;
        public DataSink dataSink;
        public boolean autoTrackEnabled;
        public String trackId = "";
        public int flushCount = 0;
        public String debugServerUrl = "http://sensorstest.analytics.example/sa?project=sample_test";
        public String schemaVersion = "1";
        public boolean enableDebugLog = true;
        public int flushInterval;
        /**
         * Setters exist for only some fields; others, such as encryptor, dataSink, eventPrefix and
         * flushInterval, have to be set by assigning the public field directly.
         */
        public String productPrefix = "17305_prdid_";
        public String token;
        public String sourceName;
        public int flushIntervalSeconds ;
        public String sourceTag = "";
        public boolean anonymous;
        @NonNull
        public String userIdentity = "";
        public boolean anonymousMode = false;
        public Object bVerify;
        public List<Class<?>> ignoredClasses;
        @NonNull
        public Class<?> pageClass;
        @NonNull
        public Class<?> activityClass;
        public String distinctId = "";
        public String appKey;
        public String appId;
        public String platformTag = "bbznet";

        public AnalyticsConfigBuilder setProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }
        public AnalyticsConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }
        public AnalyticsConfigBuilder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public AnalyticsConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public AnalyticsConfigBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public AnalyticsConfigBuilder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public AnalyticsConfigBuilder setHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public AnalyticsConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AnalyticsConfigBuilder setTrackEnabled(boolean enabled) {
            this.trackEnabled = enabled;
            return this;
        }

        public AnalyticsConfigBuilder setSuperProperties(String superProperties){
            this.superProperties = superProperties;
            return this;
        }

        public AnalyticsConfigBuilder setDebugServerUrl(String debugServerUrl){
            this.debugServerUrl = debugServerUrl;
            return this;

        }
        /**
         * The NonNull annotation does not stop a null argument, so passing null stores null here.
         */
        public AnalyticsConfigBuilder setUserIdentity(@NonNull String userIdentity) {
            this.userIdentity = userIdentity;
            return this;
        }

        public AnalyticsConfigBuilder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public AnalyticsConfigBuilder setProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public AnalyticsConfigBuilder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public AnalyticsConfigBuilder setLoginId(String loginId){
            this.loginId = loginId;
            return this;
        }
        public AnalyticsConfigBuilder setTrackId(String trackId){
            this.trackId = trackId;
            return this;
        }
        public AnalyticsConfigBuilder setBundleId(String bundleId){
            this.bundleId = bundleId;
            return this;
        }


        public AnalyticsConfigBuilder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }
        public AnalyticsConfigBuilder setMaxCacheBytes(String maxCacheBytes){
            this.maxCacheBytes = maxCacheBytes;
            return this;
        }

        public AnalyticsConfigBuilder setReferrerUrl(String referrerUrl) {
            this.referrerUrl = referrerUrl;
            return this;
        }

        /**
         * Stored without any range check, so zero or negative values pass through to the built
         * config unchanged.
         */
        public AnalyticsConfigBuilder setSessionTimeout(int sessionTimeout){
            this.sessionTimeout = sessionTimeout;
            return this;
        }
        public AnalyticsConfigBuilder setFlushCount(int flushCount){
            this.flushCount = flushCount;
            return this;
        }

        public AnalyticsConfigBuilder setAutoTrackEnabled(boolean enabled) {
            this.autoTrackEnabled = enabled;
            return this;
        }
        public AnalyticsConfigBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }
        

        /**
         * Makes a new config on each call and leaves the builder's state untouched, so one builder
         * can produce several configs. Object fields such as encryptor, dataSink, bVerify and the
         * class references are shared with the builder, not copied.
         */
        public AnalyticsConfig build() {
            AnalyticsConfig config = new AnalyticsConfig();
            config.channelName = channelName;
            config.superProperties = superProperties;
            config.sourceTag = sourceTag;
            config.loginId = loginId;
            config.productPrefix = productPrefix;
            config.serverUrl = serverUrl;
            config.hostName = hostName;
            config.bundleId = bundleId;
            config.maxCacheBytes = maxCacheBytes;
            config.screenName = screenName;
            config.sessionId = sessionId;
            config.referrerUrl = referrerUrl;
            config.schemaVersion = schemaVersion;
            config.debugServerUrl = debugServerUrl;
            config.trackId = trackId;
            config.deviceModel = deviceModel;
            config.referrer = referrer;
            config.eventPrefix = eventPrefix;
            config.accountId = accountId;
            config.flushCount = flushCount;
            config.autoTrackEnabled = autoTrackEnabled;
            config.sessionTimeout = sessionTimeout;
            config.enableDebugLog = enableDebugLog;
            config.deviceId = deviceId;
            config.projectName = projectName;
            config.anonymous = anonymous;
            config.encryptor = encryptor;
            config.activityClass = activityClass;
            config.pageClass = pageClass;
            config.userIdentity = userIdentity;
            config.flushInterval = flushInterval;
            config.bVerify = bVerify;
            config.ignoredClasses = ignoredClasses;
            config.distinctId = distinctId;
            config.appKey = appKey;
            config.logEnabled = logEnabled;
            config.anonymousMode = anonymousMode;
            config.dataSink = dataSink;
            config.sourceName = sourceName;
            config.appId = appId;
            config.token = token;
            config.trackEnabled = trackEnabled;
            config.flushIntervalSeconds = flushIntervalSeconds;
            // These static calls run on every build, so each new config passes its own
            // autoTrackEnabled value to AutoTrackSettings and AutoTrackRouter, even if that config
            // is never used.
            AutoTrackSettings.setEnabled(autoTrackEnabled);
            AutoTrackRouter.setEnabled(autoTrackEnabled);
            // Without an explicit track id the login id is used instead.
            if (TextUtils.isEmpty(config.trackId)) {
                // Runs after all fields are copied, so it reads the builder's loginId.
                // TextUtils.isEmpty treats both null and "" as empty. For example, trackId "" with
                // loginId "u42" gives trackId "u42", while if both are "" the result stays "".
                // Changing loginId on the config later does not update trackId.
                config.trackId = config.loginId;
            }

            return config;
        }

        /**
         * Returns the builder for chaining, like the other setters; the class is only stored and
         * is not checked here.
         */
        public AnalyticsConfigBuilder setPageClass(@NonNull Class<?> pageClass) {
            this.pageClass = pageClass;
            return this;
        }

        /**
         * If this setter is never called, activityClass stays null in the built config despite the
         * annotation.
         */
        public AnalyticsConfigBuilder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }
    }
}
