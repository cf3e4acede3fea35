/*
 * Stores a menu item's name and whether it is enabled; the popup shows the item, and a click on an
 * enabled item passes its name to the listener.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces.ICardMenuItem;

/** A menu item by its name; a click of an enabled one goes to its listener. */
public class CardMenuItem implements ICardMenuItem {

    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    private final String name;
    private final boolean enable;
    private final OnItemClickListener listener;

    public CardMenuItem(String name, boolean enable, OnItemClickListener listener) {
        this.name = name;
        this.enable = enable;
        this.listener = listener;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnable() {
        return enable;
    }

    @Override
    public void onClick() {
        // A disabled item, or one built with a null listener, ignores clicks, so one listener can
        // tell items apart by the name it receives.
        if (enable && listener != null) {
            listener.onItemClick(name);
        }
    }
}
