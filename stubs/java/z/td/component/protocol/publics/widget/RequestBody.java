/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.widget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/** A POST body: a url-encoded form, or a file's bytes (a part of a MultipartBody). */
public class RequestBody {

    private final String contentType;
    private final byte[] bytes;
    private final File file;

    RequestBody(String contentType, byte[] bytes, File file) {
        this.contentType = contentType;
        this.bytes = bytes;
        this.file = file;
    }

    public static RequestBody create(Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            return new RequestBody("application/x-www-form-urlencoded", sb.toString().getBytes("UTF-8"), null);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RequestBody create(String key, String value) {
        return create(Collections.singletonMap(key, value));
    }

    public static RequestBody create(MediaType type, File file) {
        return new RequestBody(type.value, null, file);
    }

    public String contentType() {
        return contentType;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (file == null) {
            out.write(bytes);
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
