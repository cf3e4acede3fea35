package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import java.io.Serializable;

/** Where the user left a card: the page, the floor (pid, index), its offset and the sort. */
public class HistoreyDatabean implements Serializable {
    public int page = 1;
    public int index;
    public int top;
    public String pid = "";
    public boolean invertOrder;

    public boolean isInvertOrder() {
        return invertOrder;
    }

    public void setInvertOrder(boolean invertOrder) {
        this.invertOrder = invertOrder;
    }
}
