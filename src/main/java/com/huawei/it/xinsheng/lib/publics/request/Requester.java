package com.huawei.it.xinsheng.lib.publics.request;

import android.content.Context;

import org.json.JSONObject;

import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/** One-line GET requests to the server; the listener hears on the main thread. */
public final class Requester {

    private Requester() {
    }

    /** Loads the URL; the answer reaches the listener as the given class. */
    public static <T> void req(Context context, String url, Class<T> clazz, ZBaseCallImpl<T> call) {
        call.setResponseClazz(clazz);
        ProtocolEngine.get().getNetProtocol(context).setReqUrl(url).setListener(call).loadData();
    }

    /** Loads the URL; the answer reaches the listener as a JSONObject. */
    public static void reqJson(Context context, String url, ZBaseCallImpl<JSONObject> call) {
        req(context, url, JSONObject.class, call);
    }
}
