/*
 * Null-tolerant emptiness checks: null and zero-length count as empty, while whitespace does not.
 */
package basic.common.util;

/**
 * 字符串工具
 */
public class StrUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
