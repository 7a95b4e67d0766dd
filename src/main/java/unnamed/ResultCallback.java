/*
 * onSuccess receives an Object, so receivers must cast it; ProductLoader passes a List.
 */
package unnamed;

/** The answer of a config-server request: the parsed result, or why it failed. */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFail(String errorMsg);
}
