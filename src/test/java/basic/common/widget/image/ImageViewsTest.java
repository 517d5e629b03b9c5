/*
 * Draws CircularImage and RoundRectImage into 100 × 100 bitmaps and samples single pixels to check
 * their shapes and overlays. NATIVE graphics mode makes Robolectric rasterise real pixels. Because
 * the view and the bitmap are the same size, each sampled point is in view coordinates, and a
 * value of 0 means fully transparent. RoundRectImage's cover is driven by the upload percent held
 * for its uid in the UploadEntityManager singleton.
 */
package basic.common.widget.image;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import basic.common.controller.UploadEntityManager;

import com.brateria.holdonaiglasses.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** CircularImage's circle, corners and cover band; RoundRectImage's upload percent overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewsTest {
    private static final int BLUE = 0xff0000ff, GREEN = 0xff00ff00;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Lays the view out at 100 × 100 before drawing, since an unmeasured view has no size to clip
     * to.
     */
    private static Bitmap draw(RoundedImageView view) {
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void circularImageIsACircleOrRoundedSquareWithACoverBand() {
        CircularImage circle = new CircularImage(context, Robolectric.buildAttributeSet().build());
        circle.setImageDrawable(new ColorDrawable(BLUE));
        Bitmap b = draw(circle);
        // (5,5) is about 63.6 px from the centre (50,50), outside the 50 px radius of the
        // inscribed circle, so it is clipped away.
        assertEquals(0, b.getPixel(5, 5));
        assertEquals(BLUE, b.getPixel(50, 50));

        circle.setCoverColorAndText(GREEN, "Hi", 0xffffffff);
        b = draw(circle);
        // The band sits in the lower part: (30,55) is still image, (30,75) is band, and (3,97)
        // stays transparent because it lies outside the circle.
        assertEquals(BLUE, b.getPixel(30, 55));
        assertEquals(GREEN, b.getPixel(30, 75));
        assertEquals(0, b.getPixel(3, 97));

        CircularImage square = new CircularImage(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.isGoodCircle, "false").build());
        square.setImageDrawable(new ColorDrawable(BLUE));
        b = draw(square);
        assertEquals(0, b.getPixel(1, 1));
        assertEquals(BLUE, b.getPixel(5, 5));
    }

    @Test
    public void roundRectImageCoversItselfWithTheUploadPercentOnlyWhileItsUploadRuns() {
        RoundRectImage image = new RoundRectImage(context, Robolectric.buildAttributeSet().build());
        image.setUid(42);
        // With no image set and no upload recorded for uid 42, the view draws nothing.
        assertEquals(0, draw(image).getPixel(10, 90));
        UploadEntityManager.getInstance().setUploadingPercent(42, 40);
        Bitmap b = draw(image); // a translucent black cover: rounded corners, the top right one square
        assertEquals(0xa0000000, b.getPixel(10, 90));
        assertEquals(0, b.getPixel(0, 0));
        assertEquals(0xa0000000, b.getPixel(99, 0));
        // A new view built through the one-argument constructor shows the cover at once, so the
        // percent is read from the manager, not from the view.
        assertEquals(0xa0000000, draw(new RoundRectImage(context) {{ setUid(42); }}).getPixel(10, 90));
        UploadEntityManager.getInstance().setUploadingPercent(42, 100);
        // At 100 percent the cover is gone. This also leaves uid 42 in a state that draws no
        // cover.
        assertEquals(0, draw(image).getPixel(10, 90));
    }
}
