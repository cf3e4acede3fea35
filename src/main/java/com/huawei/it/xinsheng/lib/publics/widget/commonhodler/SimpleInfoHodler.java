/*
 * Joins the texts of a SimpleInfobean list into one TextView line, with two spaces between items,
 * and hides the view when the joined text is empty. createList builds the common single-fact
 * input.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.lib.publics.R;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;
import z.td.component.holder.base.BaseHolder;

/** Short facts of a row (counts, places) on one line; none hides it. */
public class SimpleInfoHodler extends BaseHolder<List<SimpleInfoHodler.SimpleInfobean>> {
    private TextView textView;

    public SimpleInfoHodler(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        textView = (TextView) inflate(R.layout.simple_info);
        return textView;
    }

    @Override
    protected void refreshView() {
        List<SimpleInfobean> infos = getData();
        StringBuilder sb = new StringBuilder();
        // A null list counts as empty: the loop condition checks it, so nothing is appended.
        for (int i = 0; infos != null && i < infos.size(); i++) {
            // Example: texts "12 views" and "Beijing" give "12 views  Beijing"; a null text is
            // appended as "null".
            sb.append(i == 0 ? "" : "  ").append(infos.get(i).text);
        }
        textView.setText(sb);
        // An empty result, from no items or only empty texts, sets GONE so the line takes no
        // space.
        textView.setVisibility(sb.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** A fact: its kind (0 plain text) and its text. */
    public static class SimpleInfobean extends BaseBean {
        private static final long serialVersionUID = 1L;
        public int type;
        public String text;

        public static List<SimpleInfobean> createList(int type, String text) {
            SimpleInfobean bean = new SimpleInfobean();
            bean.type = type;
            bean.text = text;
            List<SimpleInfobean> list = new ArrayList<>();
            list.add(bean);
            return list;
        }
    }
}
