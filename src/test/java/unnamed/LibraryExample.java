/*
 * Runs the app-side flow twice inside one Robolectric activity. run sets up the AdConfigManager
 * singleton with a config id and gives the "gdt-interstitial" placement a price, then calls load
 * for that placement and for an empty one. load hands one printing AdListener both to the AdConfig
 * and to the InterstitialAdAdapter, and joins them with AdLoaderChain.create before startLoad. It
 * then drains the main looper and reads the adapter's success flag to choose between showing
 * through the chain and printing the adapter's error message.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library's example (not a test; it asserts nothing): what an app does with the library.
 * It configures the library, loads a GDT interstitial (on the stand-in SDK) through the show-time
 * chain, shows it in an activity, then does the same with an empty placement. Each event the app's
 * listener gets is printed. Run: mvn -B -q test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigManager.init(activity);
        AdConfigManager.getInstance().setCurrentConfigId("example");
        // The price is keyed by the same string that the first load passes as its placement; the
        // second, empty placement has no price set.
        UnifiedInterstitialAD.setPrice("gdt-interstitial", 850);

        load(activity, "gdt-interstitial");
        load(activity, "");
    }

    private static void load(Activity activity, String placement) {
        System.out.println("== interstitial, placement '" + placement + "'");
        AdListener printer = new AdListener() {
            public void onAdLoaded() { System.out.println("onAdLoaded"); }
            public void onAdFailed(String message) { System.out.println("onAdFailed: " + message); }
            public void onError(ValueHolder error) { System.out.println("onError: " + error.getCode() + " " + error.getMessage()); }
            public void onAdClicked() { System.out.println("onAdClicked"); }
            public void onAdClosed() { System.out.println("onAdClosed"); }
            public void onAdExposure() { System.out.println("onAdExposure"); }
        };
        AdConfig config = AdConfig.builder().posId("home-interstitial").listener(printer).build();
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.adPosId = "home-interstitial";
        source.sourceType = "GDT";
        InterstitialAdAdapter adapter = new InterstitialAdAdapter(activity, new AdRequestParams(), source,
                printer, new AdContainer(new FrameLayout(activity)), placement);
        AdLoaderChain chain = AdLoaderChain.create(config, adapter);
        adapter.startLoad();
        // Runs what is queued on the main looper, so callbacks posted there during startLoad have
        // run before success and errorMessage are read.
        ShadowLooper.idleMainLooper();
        if (adapter.success) {
            System.out.println("loaded at ecpm " + adapter.getEcpm());
            chain.show(activity, 0);
            // Drains the looper again so anything the show posts, such as exposure, is printed
            // before the next load starts.
            ShadowLooper.idleMainLooper();
        } else {
            System.out.println("load failed: " + adapter.errorMessage);
        }
    }
}
