/*
 * One service is made per config id. load fetches that config by id, parses it with fastjson,
 * saves it through ConfigStore and only then reports success.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Loads a config id's ad config (an {@link AdConfigResponse}) from the config server and saves it before handing
 * it on, so that applying it reads its ad sources from the saved config.
 */
public final class ConfigService {

    private final String configId;

    private ConfigService(String configId) {
        this.configId = configId;
    }

    public static ConfigService getService(String configId) {
        return new ConfigService(configId);
    }

    public void load(ResultCallback callback) {
        // A network error reaches the callback as the error's string form.
        HttpClient.getInstance().get(HttpClient.PATH_CONFIG, configId, body -> {
            AdConfigResponse response;
            try {
                // A parse exception fails the call with the exception's message, and the return
                // stops anything from being saved.
                response = JSON.parseObject(body, AdConfigResponse.class);
            } catch (RuntimeException e) {
                callback.onFail(e.getMessage());
                return;
            }
            // A body that parses to null fails the call with the raw body text.
            if (response == null) {
                callback.onFail(body);
            } else {
                ConfigStore.save(response);
                callback.onSuccess(response);
            }
        }, error -> callback.onFail(String.valueOf(error)));
    }
}
