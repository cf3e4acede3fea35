/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;

/** A ZShowView whose empty state can be tapped too: it calls onEmptyRetry(). */
public class XShowView extends ZShowView {

    public XShowView(Context context, View contentView) {
        super(context, contentView);
    }

    @Override
    protected void onStateClick(int state) {
        if (state == STATE_EMPTY) {
            onEmptyRetry();
        } else {
            super.onStateClick(state);
        }
    }

    public void onEmptyRetry() {
    }
}
