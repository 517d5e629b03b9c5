/*
 * Checks that PicUtil.getFilePathFromURI copies the content behind a content URI into the app's
 * external files directory and returns the copy's path. It also checks that it returns null when
 * the URI has no file name or when reading fails. Robolectric's content resolver shadow serves
 * registered in-memory streams in place of a real provider.
 */
package basic.common.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PicUtil.getFilePathFromURI copies a picked picture into the app's files under its name. */
@RunWith(RobolectricTestRunner.class)
public class PicUtilTest {
    @Test
    public void copiesTheContentUnderItsOwnNameOrGivesNullWithoutOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] picture = new byte[5000];
        for (int i = 0; i < picture.length; i++) picture[i] = (byte) (i * 7);
        Uri uri = Uri.parse("content://media/external/images/media/photo.jpg");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));

        String path = PicUtil.getFilePathFromURI(context, uri);
        // The copy is named after the URI's last segment, "photo.jpg", directly under
        // getExternalFilesDir(null).
        assertEquals(new File(context.getExternalFilesDir(null), "photo.jpg").getAbsolutePath(), path);
        assertArrayEquals(picture, Files.readAllBytes(new File(path).toPath()));
        // A URI ending in a slash has no last name segment, so no copy is made.
        assertNull(PicUtil.getFilePathFromURI(context, Uri.parse("content://media/external/images/")));

        // a copy that fails gives no path
        Uri broken = Uri.parse("content://media/external/images/media/broken.jpg");
        // The first read throws, so the copy fails mid-way and the method must return null, not a
        // path.
        shadowOf(context.getContentResolver()).registerInputStream(broken, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("storage gone");
            }
        });
        assertNull(PicUtil.getFilePathFromURI(context, broken));
    }
}
