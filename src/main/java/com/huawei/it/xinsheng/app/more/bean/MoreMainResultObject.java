/*
 * Holds three app lists (favourites, app and myCircle) inside a nested bean, and deep-copies the
 * whole tree through Java serialization.
 */
package com.huawei.it.xinsheng.app.more.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import z.td.component.bean.base.BaseBean;
import z.td.component.utils.TdZ;

public class MoreMainResultObject extends BaseBean {

    private static final long serialVersionUID = 240949944925881307L;

    public WarpBaseBean result;

    /**
     * Writes this object to an in-memory stream and reads it back, so the copy shares no list or
     * bean with the original. Any non-serializable field makes writeObject throw, and the method
     * then returns null instead of a copy.
     */
    public MoreMainResultObject copy() {
        MoreMainResultObject copy = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            // 序列化
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            // 反序列化
            bais = new ByteArrayInputStream(baos.toByteArray());
            ois = new ObjectInputStream(bais);
            copy = (MoreMainResultObject) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            TdZ.closeQuietly(baos);
            TdZ.closeQuietly(oos);
            TdZ.closeQuietly(bais);
            TdZ.closeQuietly(ois);
        }
        return copy;
    }

    public MoreMainResultObject() {
        // The constructor always creates the nested bean, so result is non-null on a fresh
        // instance.
        result = new WarpBaseBean();
    }

    public static class WarpBaseBean extends BaseBean {
        private static final long serialVersionUID = -6125408008708113125L;
        public ArrayList<AppInfoBean> favourites;
        public ArrayList<AppInfoBean> app;
        public ArrayList<AppInfoBean> myCircle;

        /**
         * Lists start empty with zero capacity, so the getters return non-null lists unless the
         * public fields are reassigned.
         */
        public WarpBaseBean() {
            favourites = new ArrayList<>(0);
            app = new ArrayList<>(0);
            myCircle = new ArrayList<>(0);
        }

        public ArrayList<AppInfoBean> getFavourites() {
            return favourites;
        }

        public ArrayList<AppInfoBean> getApp() {
            return app;
        }

        public ArrayList<AppInfoBean> getMyCircle() {
            return myCircle;
        }
    }
}
