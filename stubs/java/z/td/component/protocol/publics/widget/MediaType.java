/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.widget;

/** A content type of a request body part. */
public final class MediaType {

    public static final MediaType type_jpg = new MediaType("image/jpeg");

    final String value;

    private MediaType(String value) {
        this.value = value;
    }
}
