/*
 * Checks how AdConfig's builder behaves: its defaults, a full round trip through toBuilder,
 * picking stored channel credentials and clamping the frequency. Before each test, setUp starts
 * AdConfigManager with the Robolectric application and resets AdSourceManager, so every test
 * begins from a reset source manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Before
    public void setUp() {
        AdConfigManager.init(RuntimeEnvironment.getApplication());
        AdSourceManager.reset();
    }

    @Test
    public void buildGivesDefaults() {
        AdConfig c = AdConfig.builder().posId("p1").build();
        assertEquals(1, c.getType());
        assertEquals(-1, c.getRetry());
        assertTrue(c.isMute());
        assertTrue(c.isFullScreen());
        assertFalse(c.isLandscape());
        assertFalse(c.isTransparent());
        assertEquals(0, c.getPriority());
        assertEquals(0, c.getRetryCount());
        assertEquals(0, c.getFrequency());
        assertTrue(c.params.isEmpty());
        assertEquals("p1", c.posId);
    }

    @Test
    public void toBuilderKeepsEveryValue() throws Exception {
        // Every public instance field gets a distinct value by reflection: strings get their own
        // field name, ints get 100 plus their position, booleans are flipped. Any field that
        // toBuilder fails to carry over then fails under its own name. Fields of other types keep
        // what the builder set, which is why strategy, mediaType, ids and targetActivity are
        // filled first.
        AdConfig a = AdConfig.builder().strategy(new ConfigStrategy()).mediaType(new MediaType())
                .ids(Arrays.asList("x")).targetActivity(android.app.Activity.class).build();
        int i = 0;
        for (Field f : AdConfig.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            i++;
            if (f.getType() == String.class) f.set(a, f.getName());
            else if (f.getType() == int.class) f.setInt(a, 100 + i);
            else if (f.getType() == boolean.class) f.setBoolean(a, !f.getBoolean(a));
        }
        AdConfig b = a.toBuilder().build();
        for (Field f : AdConfig.class.getFields()) {
            // assertEquals compares with equals, so object fields pass when b holds the same or an
            // equal value.
            if (!Modifier.isStatic(f.getModifiers())) assertEquals(f.getName(), f.get(a), f.get(b));
        }
    }

    @Test
    public void resolveUsesTheChannelsIds() {
        // The saved response gives channel "csj" an appId, an appKey and an appSecret, and resolve
        // picks one by index 0, 1 or 2.
        ConfigStore.save(JSON.parseObject("{\"adSources\":{\"csj\":{\"appId\":\"id\",\"appKey\":\"key\","
                + "\"appSecret\":\"secret\"}}}", AdConfigResponse.class));
        AdConfig c = AdConfig.builder().build();
        assertEquals("id", c.resolve("given", "csj", 0));
        assertEquals("key", c.resolve("given", "csj", 1));
        assertEquals("secret", c.resolve("given", "csj", 2));
        // An index outside 0..2 returns the given value unchanged.
        assertEquals("given", c.resolve("given", "csj", -1));
        // Once the stored appKey is blank, index 1 falls back to the given value. A channel with
        // no stored entry does the same.
        AdSourceManager.getInstance().getConfig("csj").appKey = "";
        assertEquals("given", c.resolve("given", "csj", 1));
        assertEquals("given", c.resolve("given", "other", 0));
    }

    @Test
    public void frequencyIsClampedAndParamsAreKept() {
        // Each pair is a requested and an expected frequency: 0 stays 0, 10 is raised to 30, 60 is
        // kept and 500 is cut to 120.
        int[][] cases = {{0, 0}, {10, 30}, {60, 60}, {500, 120}};
        for (int[] c : cases) {
            assertEquals(c[1], AdConfig.builder().frequency(c[0]).build().getFrequency());
        }
        AdConfig c = AdConfig.builder().build();
        // putParam takes several values for one key, and getParam returns them as a list in the
        // order given.
        c.putParam("k", "a", "b");
        assertEquals(Arrays.asList("a", "b"), c.getParam("k"));
    }
}
