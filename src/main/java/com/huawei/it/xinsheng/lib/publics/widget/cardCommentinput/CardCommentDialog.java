package com.huawei.it.xinsheng.lib.publics.widget.cardCommentinput;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.huawei.it.xinsheng.lib.publics.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.DBService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import java.util.List;

/**
 * The reply box of a card: a text field at the bottom of the screen, starting with the given text
 * (such as "@name "); Send hands the text and the mask it is sent under (the current one) to the
 * listener and closes the box.
 */
public final class CardCommentDialog {

    public interface OnCommentListener {
        void onComment(String content, Nick nick);
    }

    private CardCommentDialog() {
    }

    public static Dialog show(Context context, String gid, String tid, boolean isOnlyRealName, String insertContent,
                              final OnCommentListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.card_comment_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        final EditText input = dialog.findViewById(R.id.card_comment_input);
        input.setText(insertContent);
        input.setSelection(input.length());
        dialog.findViewById(R.id.card_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                dialog.dismiss();
                listener.onComment(content, currentNick());
            }
        });
        dialog.show();
        return dialog;
    }

    /** The user's current mask, as the local mask table holds it. */
    static Nick currentNick() {
        String maskId = NickInfo.getMaskId();
        List<Nick> nicks = DBService.get().queryRaw(Nick.class, "WHERE T.MASK_ID = ?", new String[]{maskId});
        if (!nicks.isEmpty()) {
            return nicks.get(0);
        }
        return new Nick(null, maskId, maskId, NickInfo.getFaceUrl(), "", "", false);
    }
}
