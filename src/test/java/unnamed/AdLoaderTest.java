/*
 * Tests how BiddingAdLoader routes events to listeners and how it handles bid results.
 * TestBidder's loadAd reports its outcome twice in a row and records which win, loss and show
 * hooks fire. The tests check that the app sees each outcome once. They also check that a loader
 * placed in an AdLoaderChain reports its load to the chain's listener rather than its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /** The app's listener: records each event. */
    /** A bidding loader whose source fills or fails at once, twice, as a careless SDK might. */
    static class TestBidder extends BiddingAdLoader {
        /**
         * Names of the bid hooks called, in call order.
         */
        final List<String> reports = new ArrayList<>();
        boolean fills = true;

        TestBidder(AdListener listener) {
            super(RuntimeEnvironment.getApplication(), new AdRequestParams(),
                    new PositionConfigBean.PositionConfigItem(), listener, null, "slot");
        }

        @Override
        public void loadAd() {
            // Reporting twice lets the test show that only the first outcome reaches the listener.
            for (int i = 0; i < 2; i++) {
                if (fills) {
                    adListener.onAdLoaded();
                } else {
                    recordError("no fill");
                }
            }
        }

        public void onLoseReport() { reports.add("lose"); }
        public void onWinReport() { reports.add("win"); }
        public void onShowReport() { reports.add("show"); }
    }

    @Test
    public void aLoadReachesItsChainOrTheAppOnce() {
        AdConfigManager.init(RuntimeEnvironment.getApplication());
        RecordingListener app = new RecordingListener();
        TestBidder filled = new TestBidder(app);
        filled.startLoad();
        TestBidder failed = new TestBidder(app);
        failed.fills = false;
        failed.startLoad();
        // Each loader reached the app once even though it reported twice. The failure text follows
        // "failed:".
        assertEquals(List.of("loaded", "failed:no fill"), app.events);
        assertTrue(filled.success && filled.done && failed.done && !failed.success);

        RecordingListener quiet = new RecordingListener(), chainListener = new RecordingListener();
        TestBidder chained = new TestBidder(quiet);
        // After create, the load event goes to the chain's listener once the main looper runs.
        // Exposure and click still go to the loader's own listener and set its shown and clicked
        // state.
        AdLoaderChain.create(AdConfig.builder().listener(chainListener).build(), chained);
        chained.startLoad();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), chainListener.events);
        assertTrue(quiet.events.isEmpty());
        chained.adListener.onAdExposure();
        chained.adListener.onAdClicked();
        assertEquals(List.of("exposure", "clicked"), quiet.events);
        assertTrue(chained.isShown() && chained.isClicked());
    }

    @Test
    public void bidResultsSetFlagsPricesAndReports() {
        AdConfigManager.init(RuntimeEnvironment.getApplication());
        TestBidder bidder = new TestBidder(new RecordingListener());
        bidder.initBidding("slot", 12.7, null, null);
        assertEquals(12.7, bidder.getEcpm(), 0);

        TestBidder runnerUp = new TestBidder(new RecordingListener());
        runnerUp.setEcpm(10.0);
        // Winning against a runner-up priced 10 sets flag 4, leaves flag 8 clear and fires the win
        // hook. winPrice must stay between 0 and (10 + 1) * 100 and below 1270, which is the
        // bidder's 12.7 times 100.
        bidder.onWin(runnerUp);
        assertTrue(bidder.hasStatusFlag(4));
        assertFalse(bidder.hasStatusFlag(8));
        assertTrue(bidder.winPrice >= 0 && bidder.winPrice <= (10 + 1) * 100 && bidder.winPrice < 1270);
        assertEquals(List.of("win"), bidder.reports);

        ShadowLog.clear();
        // Losing sets flag 8, clears flag 4 and sets lossPrice to 12.7 * 100 = 1270. No statistic
        // is logged while failNoticeUrl is unset, and one is logged once it is set.
        bidder.onLose(bidder);
        assertTrue(bidder.hasStatusFlag(8));
        assertFalse(bidder.hasStatusFlag(4));
        assertEquals(1270, bidder.lossPrice);
        assertEquals(List.of("win", "lose"), bidder.reports);
        assertTrue(ShadowLog.getLogsForTag(AdStatistics.label).isEmpty());
        bidder.failNoticeUrl = "notice";
        bidder.onLose(bidder);
        assertEquals(1, ShadowLog.getLogsForTag(AdStatistics.label).size());

        // reportShow marks the loader shown and calls the show hook last.
        bidder.reportShow();
        assertTrue(bidder.isShown());
        assertEquals("show", bidder.reports.get(bidder.reports.size() - 1));
    }
}
