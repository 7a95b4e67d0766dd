/*
 * The event is fixed once built, so subscribers must check response for null before they use it.
 */
package unnamed;

/** Posted on the EventBus when a config has been applied; carries that config (null when none was had). */
public class ConfigChangedEvent {

    public final AdConfigResponse response;

    public ConfigChangedEvent(AdConfigResponse response) {
        this.response = response;
    }
}
