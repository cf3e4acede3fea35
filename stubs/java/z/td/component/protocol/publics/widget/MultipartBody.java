/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.widget;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** A multipart/form-data body. */
public class MultipartBody extends RequestBody {

    public static final String FORM = "multipart/form-data";

    private final String boundary;
    private final List<String[]> heads;
    private final List<RequestBody> parts;

    private MultipartBody(String type, String boundary, List<String[]> heads, List<RequestBody> parts) {
        super(type + "; boundary=" + boundary, null, null);
        this.boundary = boundary;
        this.heads = heads;
        this.parts = parts;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < parts.size(); i++) {
            String[] h = heads.get(i);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + h[0] + "\"; filename=\""
                    + h[1] + "\"\r\nContent-Type: " + parts.get(i).contentType() + "\r\n\r\n").getBytes("UTF-8"));
            parts.get(i).writeTo(out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    public static class Builder {
        private String type = FORM;
        private final List<String[]> heads = new ArrayList<>();
        private final List<RequestBody> parts = new ArrayList<>();

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder addFormDataPart(String name, String fileName, RequestBody body) {
            heads.add(new String[]{name, fileName});
            parts.add(body);
            return this;
        }

        public MultipartBody build() {
            return new MultipartBody(type, "----TdZBoundary" + System.nanoTime(), heads, parts);
        }
    }
}
