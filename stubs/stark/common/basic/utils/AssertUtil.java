// Stand-in for stark.common.basic.utils.AssertUtil: fails fast on a missing object.
package stark.common.basic.utils;

public class AssertUtil {

    public static void assertForNull(Object object, String msg) {
        if (object == null) {
            throw new IllegalStateException(msg);
        }
    }
}
