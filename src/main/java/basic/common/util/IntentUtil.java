package basic.common.util;

/**
 * 页面跳转工具的父类
 */
public class IntentUtil {
}
