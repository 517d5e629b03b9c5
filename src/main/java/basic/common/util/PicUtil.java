/*
 * Copies the content behind an Android Uri into the app's external files directory and returns the
 * copy's absolute path, or null on failure: getFileName picks the name, copyFile opens the source
 * through the ContentResolver, and copyStream moves the bytes.
 */
package basic.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PicUtil {
    /**
     * 将 URI 指向的文件复制到应用外部文件目录，并返回副本路径
     */
    public static String getFilePathFromURI(Context context, Uri contentUri) {
        String filePath = null;
        //  复制文件
        File externalFilesDir = context.getExternalFilesDir(null);
        // A path with no '/' or one ending in '/' gives an empty or null name, so nothing is
        // copied and null is returned.
        String fileName=getFileName(contentUri);
        if(!TextUtils.isEmpty(fileName)) {
            // A file with the same name is overwritten by the copy.
            File copyFile = new File(externalFilesDir + File.separator + fileName);
            if (copyFile(context, contentUri, copyFile)) {
                filePath = copyFile.getAbsolutePath();
            }
        }
        return filePath;
    }

    /*
     * Get the file name by content uri
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        // 截取最后/后面的内容
        int start = path.lastIndexOf('/');
        if (start != -1) {
            // Example: in /images/123 the last '/' is at index 7, so the name is 123.
            fileName = path.substring(start + 1);
        }
        return fileName;
    }

    /*
     * Copy the content of the uri into the destination file; false when nothing or not all of it
     * was copied.
     */
    public static boolean copyFile(Context context, Uri uri, File dstFile) {
        // Any exception, including a uri that cannot be opened, is printed and turned into false.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) return false;
            try (OutputStream outputStream = new FileOutputStream(dstFile)) {
                copyStream(inputStream, outputStream);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies in chunks of up to 2048 bytes, writing only as many bytes as each read returned,
     * until read gives -1. Closing the buffered wrappers also closes the caller's streams.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws Exception {
        int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];
         BufferedInputStream in = new BufferedInputStream(inputStream, BUFFER_SIZE);
         BufferedOutputStream out = new BufferedOutputStream(outputStream, BUFFER_SIZE);
         int length = 0;
         while ((length = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
             out.write(buffer, 0, length);
         }
        out.flush();out.close();
        in.close();
    }
}
