/*
 * Parses the body and prints it again with indentation. A body that is not JSON comes back
 * unchanged instead of throwing.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

/** Text of an ad-unit answer for the debug log: its JSON, indented. */
public final class ResultFormatter {

    private ResultFormatter() {
    }

    public static String format(LoadResult result) {
        try {
            return JSON.toJSONString(JSON.parse(result.body), SerializerFeature.PrettyFormat);
        } catch (RuntimeException e) {
            return result.body;
        }
    }
}
