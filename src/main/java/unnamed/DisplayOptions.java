/*
 * Holds an immutable set of image display settings that a Builder fills in and build() freezes.
 * The constructor copies every value from the builder through the Builder's static accessors.
 * copyFrom does the reverse, loading an existing instance back into a builder through this class's
 * static accessors, so settings can be derived from earlier ones. Each placeholder image (loading,
 * failure, empty) can come from either a resource id or a Drawable, and the lookup methods prefer
 * the resource id. A new field must be added to both field lists, the constructor, copyFrom and
 * both sets of static accessors, or it will be silently dropped on build or copy.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public final class DisplayOptions {
    public final int imageOnLoadingResId;
    public final int imageOnFailResId;
    public final int imageOnEmptyResId;
    public final Drawable imageOnLoading;
    public final Drawable imageOnFail;
    public final Drawable imageOnEmpty;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final boolean considerExifParams;
    public final ImageScaleType imageScaleType;
    /**
     * Only the reference is copied from the builder, so the built options, the builder and any
     * builder filled by copyFrom share one mutable BitmapFactory.Options object.
     */
    public final BitmapFactory.Options decodingOptions;
    public final int delayBeforeLoading;
    public final boolean resetViewBeforeLoading;
    public final Object extraForDownloader;
    public final BitmapProcessor preProcessor;
    public final BitmapProcessor postProcessor;
    public final BitmapDisplayer displayer;
    public final Handler handler;
    public final boolean syncLoading;

    /**
     * Reads the builder at call time, so later changes to the builder's own fields do not reach
     * this instance. The decodingOptions object is the exception, because it is shared.
     */
    public DisplayOptions(Builder builder) {
        this.imageOnLoadingResId = Builder.getImageOnLoadingResId(builder);
        this.imageOnFailResId = Builder.getImageOnFailResId(builder);
        this.imageOnEmptyResId = Builder.getImageOnEmptyResId(builder);
        this.imageOnLoading = Builder.getImageOnLoading(builder);
        this.imageOnFail = Builder.getImageOnFail(builder);
        this.imageOnEmpty = Builder.getImageOnEmpty(builder);
        this.cacheInMemory = Builder.isCacheInMemory(builder);
        this.cacheOnDisk = Builder.isCacheOnDisk(builder);
        this.considerExifParams = Builder.isConsiderExifParams(builder);
        this.imageScaleType = Builder.getImageScaleType(builder);
        this.decodingOptions = Builder.getDecodingOptions(builder);
        this.delayBeforeLoading = Builder.getDelayBeforeLoading(builder);
        this.resetViewBeforeLoading = Builder.isResetViewBeforeLoading(builder);
        this.extraForDownloader = Builder.getExtraForDownloader(builder);
        this.preProcessor = Builder.getPreProcessor(builder);
        this.postProcessor = Builder.getPostProcessor(builder);
        this.displayer = Builder.getDisplayer(builder);
        this.handler = Builder.getHandler(builder);
        this.syncLoading = Builder.isSyncLoading(builder);
    }

    public boolean isCacheOnDisk() {
        return this.cacheOnDisk;
    }

    public boolean hasImageOnFail() {
        // A resource id of 0 counts as unset, so either a Drawable or a non-zero id makes this
        // true. The same rule applies to the loading and empty checks.
        return this.imageOnFail != null || this.imageOnFailResId != 0;
    }

    public int getDelayBeforeLoading() {
        return this.delayBeforeLoading;
    }

    public boolean isResetViewBeforeLoading() {
        return this.resetViewBeforeLoading;
    }

    public boolean hasDelayBeforeLoading() {
        // Only strictly positive values count, so a delay of 0 or a negative value means no delay.
        return this.delayBeforeLoading > 0;
    }

    public BitmapProcessor getPostProcessor() {
        return this.postProcessor;
    }

    public boolean hasPreProcessor() {
        return this.preProcessor != null;
    }

    public boolean isSyncLoading() {
        return this.syncLoading;
    }

    public BitmapDisplayer getDisplayer() {
        return this.displayer;
    }

    public boolean hasImageOnLoading() {
        return this.imageOnLoading != null || this.imageOnLoadingResId != 0;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return this.decodingOptions;
    }

    public boolean hasPostProcessor() {
        return this.postProcessor != null;
    }

    public Drawable getImageOnFail(Resources resources) {
        int resId = this.imageOnFailResId;
        // The resource id wins when both are set. For example, an id of 5 with a Drawable also
        // present loads resource 5 and ignores the Drawable. With an id of 0 the stored Drawable
        // is returned, which is null if none was given.
        return resId != 0 ? resources.getDrawable(resId) : this.imageOnFail;
    }

    public Drawable getImageOnEmpty(Resources resources) {
        int resId = this.imageOnEmptyResId;
        return resId != 0 ? resources.getDrawable(resId) : this.imageOnEmpty;
    }

    public Drawable getImageOnLoading(Resources resources) {
        int resId = this.imageOnLoadingResId;
        return resId != 0 ? resources.getDrawable(resId) : this.imageOnLoading;
    }

    public ImageScaleType getImageScaleType() {
        return this.imageScaleType;
    }

    public boolean isConsiderExifParams() {
        return this.considerExifParams;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public BitmapProcessor getPreProcessor() {
        return this.preProcessor;
    }

    public boolean isCacheInMemory() {
        return this.cacheInMemory;
    }

    public boolean hasImageOnEmpty() {
        return this.imageOnEmpty != null || this.imageOnEmptyResId != 0;
    }

    public Object getExtraForDownloader() {
        return this.extraForDownloader;
    }

    public static DisplayOptions createDefault() {
        // The result carries the Builder defaults: no memory or disk caching, power-of-two
        // sampling, a fresh decoding Options object, the factory's default displayer, no handler
        // and no delay.
        return new Builder().build();
    }

    /**
     * This and the static accessors below read fields for Builder.copyFrom. They return the same
     * values as the instance getters.
     */
    public static boolean isSyncLoading(DisplayOptions options) {
        return options.syncLoading;
    }

    public static Handler getHandler(DisplayOptions options) {
        return options.handler;
    }

    public static boolean isCacheOnDisk(DisplayOptions options) {
        return options.cacheOnDisk;
    }

    public static Drawable getImageOnFail(DisplayOptions options) {
        return options.imageOnFail;
    }

    public static int getImageOnFailResId(DisplayOptions options) {
        return options.imageOnFailResId;
    }

    public static BitmapProcessor getPostProcessor(DisplayOptions options) {
        return options.postProcessor;
    }

    public static boolean isResetViewBeforeLoading(DisplayOptions options) {
        return options.resetViewBeforeLoading;
    }

    public static BitmapFactory.Options getDecodingOptions(DisplayOptions options) {
        return options.decodingOptions;
    }

    public static BitmapProcessor getPreProcessor(DisplayOptions options) {
        return options.preProcessor;
    }

    public static BitmapDisplayer getDisplayer(DisplayOptions options) {
        return options.displayer;
    }

    public static int getImageOnEmptyResId(DisplayOptions options) {
        return options.imageOnEmptyResId;
    }

    public static boolean isConsiderExifParams(DisplayOptions options) {
        return options.considerExifParams;
    }

    public static Object getExtraForDownloader(DisplayOptions options) {
        return options.extraForDownloader;
    }

    public static Drawable getImageOnLoading(DisplayOptions options) {
        return options.imageOnLoading;
    }

    public static int getImageOnLoadingResId(DisplayOptions options) {
        return options.imageOnLoadingResId;
    }

    public static Drawable getImageOnEmpty(DisplayOptions options) {
        return options.imageOnEmpty;
    }

    public static ImageScaleType getImageScaleType(DisplayOptions options) {
        return options.imageScaleType;
    }

    public static boolean isCacheInMemory(DisplayOptions options) {
        return options.cacheInMemory;
    }

    public static int getDelayBeforeLoading(DisplayOptions options) {
        return options.delayBeforeLoading;
    }

    /**
     * Collects settings in mutable public fields that can be assigned directly. A few of them also
     * have fluent setters that return this for chaining. One builder can call build() repeatedly,
     * and each call makes a new DisplayOptions from the current values.
     */
    public static class Builder {
        public int imageOnLoadingResId = 0;
        public int imageOnFailResId = 0;
        public int imageOnEmptyResId = 0;
        public Drawable imageOnLoading = null;
        public Drawable imageOnFail = null;
        public Drawable imageOnEmpty = null;
        public boolean cacheInMemory = false;
        public boolean cacheOnDisk = false;
        public boolean considerExifParams = false;
        public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        /**
         * Each builder starts with its own empty Options object. copyFrom replaces it with the
         * source's instance rather than a copy.
         */
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public int delayBeforeLoading = 0;
        public boolean resetViewBeforeLoading = false;
        public Object extraForDownloader = null;
        public BitmapProcessor preProcessor = null;
        public BitmapProcessor postProcessor = null;
        /**
         * Each new builder asks the library's factory for a displayer, so builders do not share a
         * default displayer object.
         */
        public BitmapDisplayer displayer = DefaultConfigurationFactory.createBitmapDisplayer();
        public Handler handler = null;
        public boolean syncLoading = false;

        /**
         * Static accessors used only by the DisplayOptions constructor to read builder state.
         */
        public static boolean isSyncLoading(Builder builder) {
            return builder.syncLoading;
        }

        public static Handler getHandler(Builder builder) {
            return builder.handler;
        }

        public static boolean isCacheOnDisk(Builder builder) {
            return builder.cacheOnDisk;
        }

        public static Drawable getImageOnFail(Builder builder) {
            return builder.imageOnFail;
        }

        public static int getImageOnFailResId(Builder builder) {
            return builder.imageOnFailResId;
        }

        public static BitmapProcessor getPostProcessor(Builder builder) {
            return builder.postProcessor;
        }

        public static boolean isResetViewBeforeLoading(Builder builder) {
            return builder.resetViewBeforeLoading;
        }

        public static BitmapFactory.Options getDecodingOptions(Builder builder) {
            return builder.decodingOptions;
        }

        public static BitmapProcessor getPreProcessor(Builder builder) {
            return builder.preProcessor;
        }

        public static BitmapDisplayer getDisplayer(Builder builder) {
            return builder.displayer;
        }

        public static int getImageOnEmptyResId(Builder builder) {
            return builder.imageOnEmptyResId;
        }

        public static boolean isConsiderExifParams(Builder builder) {
            return builder.considerExifParams;
        }

        public static Object getExtraForDownloader(Builder builder) {
            return builder.extraForDownloader;
        }

        public static Drawable getImageOnLoading(Builder builder) {
            return builder.imageOnLoading;
        }

        public static int getImageOnLoadingResId(Builder builder) {
            return builder.imageOnLoadingResId;
        }

        public static Drawable getImageOnEmpty(Builder builder) {
            return builder.imageOnEmpty;
        }

        public static ImageScaleType getImageScaleType(Builder builder) {
            return builder.imageScaleType;
        }

        public static boolean isCacheInMemory(Builder builder) {
            return builder.cacheInMemory;
        }

        public static int getDelayBeforeLoading(Builder builder) {
            return builder.delayBeforeLoading;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        /**
         * Overwrites every builder field with the given options' values, so settings made before
         * this call are lost. Call it first and then change individual fields.
         */
        public Builder copyFrom(DisplayOptions options) {
            this.imageOnLoadingResId = DisplayOptions.getImageOnLoadingResId(options);
            this.imageOnFailResId = DisplayOptions.getImageOnFailResId(options);
            this.imageOnEmptyResId = DisplayOptions.getImageOnEmptyResId(options);
            this.imageOnLoading = DisplayOptions.getImageOnLoading(options);
            this.imageOnFail = DisplayOptions.getImageOnFail(options);
            this.imageOnEmpty = DisplayOptions.getImageOnEmpty(options);
            this.cacheInMemory = DisplayOptions.isCacheInMemory(options);
            this.cacheOnDisk = DisplayOptions.isCacheOnDisk(options);
            this.considerExifParams = DisplayOptions.isConsiderExifParams(options);
            this.imageScaleType = DisplayOptions.getImageScaleType(options);
            this.decodingOptions = DisplayOptions.getDecodingOptions(options);
            this.delayBeforeLoading = DisplayOptions.getDelayBeforeLoading(options);
            this.resetViewBeforeLoading = DisplayOptions.isResetViewBeforeLoading(options);
            this.extraForDownloader = DisplayOptions.getExtraForDownloader(options);
            this.preProcessor = DisplayOptions.getPreProcessor(options);
            this.postProcessor = DisplayOptions.getPostProcessor(options);
            this.displayer = DisplayOptions.getDisplayer(options);
            this.handler = DisplayOptions.getHandler(options);
            this.syncLoading = DisplayOptions.isSyncLoading(options);
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        /**
         * Builds a new snapshot each time it is called. Changing the builder afterwards does not
         * alter snapshots already built, except through the shared decodingOptions object.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }
    }
}
