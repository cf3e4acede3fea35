package com.huawei.it.xinsheng.lib.publics.widget.carddetail.interfaces;

/** One item of a card's more menu. */
public interface ICardMenuItem {
    String getName();

    /** A disabled item shows but does nothing. */
    boolean isEnable();

    void onClick();
}
