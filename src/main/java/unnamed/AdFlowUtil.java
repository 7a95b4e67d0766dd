package unnamed;

/** Rules of the ad flow. Keeps the config last applied, for the rules that read it. */
public final class AdFlowUtil {

    static volatile AdConfigResponse appliedConfig;

    private AdFlowUtil() {
    }

    public static void onConfigApplied(AdConfigResponse response) {
        appliedConfig = response;
    }
}
