/*
 * Adds real-time-bidding state to an ad loader: initBidding records the returned bid and slot,
 * then sets the eCPM and announces the new price. When the auction settles, onWin or onLose
 * records the opposing loader, converts prices to whole cents, calls the subclass's win or loss
 * report, and reports the result only when the matching notice URL is present. Subclasses supply
 * the three platform reports.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *
 * RTB广告平台的抽象基类
 *
 */
public abstract class BiddingAdLoader extends AdLoader {

    public String slotId;

    /**
     * 出价
     */
    public Double bidPrice;

    public String winNoticeUrl;
    public String failNoticeUrl;

    /**
     * 是否竞价成功
     */
    @Deprecated
    public boolean won;

    /**
     * On a win, this holds the opposing loader whose eCPM caps the settlement price; on a loss,
     * winnerLoader holds the loader that beat this one.
     */
    public AdLoader runnerUpLoader;
    public AdLoader winnerLoader;

    /**
     * Both prices are in whole cents, truncated rather than rounded.
     */
    public int winPrice;
    public int lossPrice;

    public BiddingAdLoader(Context context,
                           AdRequestParams params,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener,
                           AdContainer adContainer,
                           String loadId) {
        super(context, params, positionConfigItem, adListener, adContainer, loadId);
    }

    /**
     * Scales by the configured multiplier and by 100, then truncates; with a multiplier of 1, a
     * price of 1.239 gives 123.
     */
    public int toAdjustedCents(double price) {

        BigDecimal multiplier = AdConfigManager2.getInstance().getRateMultiplier();
        return BigDecimal.valueOf(price).multiply(multiplier).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
    }

    @Override
    public void onWin(AdLoader adLoader) {

        super.onWin(adLoader);

        // Flags 4 and 8 are kept mutually exclusive: each outcome sets its own flag and clears the
        // other.
        if (canHandleBidResult()) {

            won = true;
            addStatusFlag(4);
            clearStatusFlag(8);
            // This must be set before computeWinPrice, which reads it as its reference price.
            this.runnerUpLoader = adLoader;
            this.winPrice = computeWinPrice();
            String winMessage = TextHelper.text("") + getAdSource().getSourceType() + TextHelper.text("") + winPrice + TextHelper.text("");

            // 上报胜利通知
            this.onWinReport();

            String priceMessage = TextHelper.text("") + getAdSource().getSourceType() + TextHelper.text("")
                + lastLoadTime + TextHelper.text("") + winPrice;

            // The result statistic is sent only when the platform gave a win notice URL.
            if (!TextUtils.isEmpty(winNoticeUrl)) {

                AdStatistics.reportResult(statParams, true, winPrice);
            }

        }
    }

    @Override
    public void onLose(AdLoader adLoader) {

        super.onLose(adLoader);

        if (canHandleBidResult()) {

            won = false;
            addStatusFlag(8);
            clearStatusFlag(4);

            winnerLoader = adLoader;
            // The loss price comes from the winner's eCPM, not this loader's bid.
            this.lossPrice = toAdjustedCents(adLoader.getEcpm());

            String lossMessage = TextHelper.text("") + winnerLoader.getEcpm()
                + TextHelper.text("") + lossPrice + TextHelper.text("");
            String sourceMessage = TextHelper.text("") + getAdSource().getSourceType() +
                TextHelper.text("") + lossPrice + TextHelper.text("");

            this.onLoseReport();

            String priceMessage = TextHelper.text("") + getAdSource().getSourceType() + TextHelper.text("")
                 + lastLoadTime + TextHelper.text("") + lossPrice;

            if (!AdConfigManager2.getInstance().isRemoteEnabled()) {
                this.logTip(TextHelper.text(""));
            }

            if (!TextUtils.isEmpty(failNoticeUrl)) {

                AdStatistics.reportResult(statParams, false, lossPrice);
            }
        }
    }

    /**
     * 避免返回负数
     * 如果有上一竞赢者，则在其价格基础上多加一点
     */

    public int computeWinPrice() {

        BigDecimal base = AdConfigManager2.getInstance().getRateBase();
        // The floor of a value in [1, 6) gives an integer offset from 1 to 5 cents.
        double offset = Math.random() * 5 + 1;
        offset = Math.floor(offset);
        // With no runner-up, this loader is its own reference, so b is its own eCPM plus the base.
        AdLoader reference = (runnerUpLoader != null) ? runnerUpLoader : this;
        double referencePrice = reference.getEcpm();
        double a = getEcpm() - offset * 0.01;
        double b = referencePrice + base.doubleValue();
        // Takes the lower of the two bounds. For eCPM 10.00, runner-up 8.00, base 0.5 and offset
        // 3, a is 9.97 and b is 8.5, giving 850. intValue truncates, and the max with 0 stops a
        // low eCPM minus the offset from going negative.
        return Math.max(0, BigDecimal.valueOf(Math.min(a, b))
                .multiply(BigDecimal.valueOf(100)).intValue());
    }

    public abstract void onLoseReport();

    public abstract void onWinReport();

    /**
     * 子类实现，上报广告展示
     */
    public abstract void onShowReport();

    @Override
    public void reportShow() {

        String showMessage = TextHelper.text("") + getAdSource().getSourceType() +
                TextHelper.text("") + lastLoadTime + TextHelper.text("");

        // The loader is marked shown before the subclass report runs.
        markShown();
        this.onShowReport();
    }

    @Override
    public boolean isPreloadSupported() {

        return true;
    }

    public void initBidding(String slotId, Double price, String winNoticeUrl, String failNoticeUrl) {

        this.slotId = slotId;
        this.bidPrice = price;
        this.winNoticeUrl = winNoticeUrl;
        this.failNoticeUrl = failNoticeUrl;

        // Setting the eCPM here means ranking and the price notice below use the bid price.
        setEcpm(price);

        saveOriginalResult();

        // The load time is stamped only once the bid data is stored.
        statParams.setLoadedUptime(SystemClock.uptimeMillis());

        String priceMessage = TextHelper.text("") + getAdSource().getSourceType() + TextHelper.text("") + lastLoadTime +
                TextHelper.text("") + price;

        notifyPriceUpdated();
    }

    @Override
    public boolean isBiddingEnabled() {

        return true;
    }

}
