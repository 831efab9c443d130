/*
 * Turns a Base64 string holding gzip data back into text: it decodes the Base64, inflates the
 * bytes through GZIPInputStream in 1 KB reads, and collects the output into a string.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    /**
     * 使用 Gzip 解压 Base64 编码的字符串
     *
     * @param text 已经压缩好的 Base64 编码的字符串
     * @return 解压缩好的字符串
     */
    public static String decompressBase64(String text) {
        // Null and empty input return null without decoding.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;
        String decompressed = null;
        try {
            byte[] buffer = Base64.decode(text, Base64.DEFAULT);
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(buffer);
            gunzip = new GZIPInputStream(in);
            byte[] buf = new byte[1024];
            int num = -1;
            // read returns -1 at the end of the stream; each chunk of num bytes is copied as it
            // is.
            while ((num = gunzip.read(buf)) != -1) {
                out.write(buf, 0, num);
            }
            out.flush();
            // Converts the bytes using the platform default charset.
            decompressed = out.toString();
        } catch (IOException e) {
            // An IOException, such as input that is not gzip data, leaves decompressed null, and
            // null is returned.
            e.printStackTrace();
        } finally {
            try {
                if (gunzip != null) {
                    gunzip.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decompressed;
    }
}
