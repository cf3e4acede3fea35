package com.huawei.it.xinsheng.lib.publics.publics.bean;

import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import java.util.ArrayList;
import java.util.List;

/** The user's masks as the mask list gives them. */
public class TNickListResultObject {
    private final List<Nick> resultList = new ArrayList<>();

    public List<Nick> getResultList() {
        return resultList;
    }
}
