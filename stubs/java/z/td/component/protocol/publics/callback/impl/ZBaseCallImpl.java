/*
 * Stand-in for the in-house component framework (z.td.component), which no registry serves:
 * a short working replacement written from its callers in this module.
 */
package z.td.component.protocol.publics.callback.impl;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * Parses the server's envelope {"code","desc","result"}: a code other than "0" without a result
 * goes to onErrorResponse(code, desc); else the whole answer, as T, to onResponseClass. T is the class
 * given, else the type argument of the subclass, else String.
 */
public class ZBaseCallImpl<T> implements IBaseCall<T> {

    private Type type;

    public ZBaseCallImpl() {
    }

    public ZBaseCallImpl(Class<T> clazz) {
        type = clazz;
    }

    @Override
    public void setResponseClazz(Class<T> clazz) {
        type = clazz;
    }

    private Type responseType() {
        if (type == null) {
            type = String.class;
            for (Class<?> c = getClass(); c != null && c != ZBaseCallImpl.class; c = c.getSuperclass()) {
                Type g = c.getGenericSuperclass();
                if (g instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        type = arg;
                        break;
                    }
                }
            }
        }
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponseBody(String body) {
        T response;
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof com.alibaba.fastjson.JSONObject) {
                com.alibaba.fastjson.JSONObject envelope = (com.alibaba.fastjson.JSONObject) parsed;
                String code = envelope.getString("code");
                if (code != null && !"0".equals(code) && !envelope.containsKey("result")) {
                    int c;
                    try {
                        c = Integer.parseInt(code);
                    } catch (NumberFormatException e) {
                        c = -1;
                    }
                    onErrorResponse(c, envelope.getString("desc"));
                    return;
                }
            }
            Type t = responseType();
            if (t == String.class) {
                response = (T) body;
            } else if (t == org.json.JSONObject.class) {
                response = (T) new org.json.JSONObject(body);
            } else {
                response = JSON.parseObject(body, t);
            }
        } catch (Exception e) {
            onErrorResponse(-2, String.valueOf(e.getMessage()));
            return;
        }
        onResponseClass(response);
    }

    @Override
    public void onRequestPre() {
    }

    @Override
    public void onResponseProgress(long progress, long contentLength) {
    }

    @Override
    public void onResponseClass(T response) {
    }

    @Override
    public void onErrorResponse(int code, String msg) {
    }

    @Override
    public void onRequestAfter() {
    }
}
