/*
 * Email format check; null gives false.
 */
package basic.common.commonutil;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class AppValidationMgr {
    /**
     * Local part, then dot-separated domain labels, then a final label of two or more letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
