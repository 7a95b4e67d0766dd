package unnamed;

/** Base of the reward handlers; AdConfig names the one to use. */
public abstract class AdRewardBase {
}
