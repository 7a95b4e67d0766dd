package unnamed;

/**
 * The parameters of the app's request that a loader is made for.
 */
public class AdRequestParams {
}
