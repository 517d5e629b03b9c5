/*
 * Converts scale-independent pixels to whole pixels using the display metrics and font scale,
 * rounding to the nearest pixel.
 */
package basic.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算
 */
public class PixelUtil {
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
