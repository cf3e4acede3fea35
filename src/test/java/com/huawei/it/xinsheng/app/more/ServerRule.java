package com.huawei.it.xinsheng.app.more;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.ContentServer;

/** A fresh content server stand-in per test on a free port, with base.url pointed at it. */
public class ServerRule extends ExternalResource {

    public ContentServer server;

    @Override
    protected void before() throws Throwable {
        server = ContentServer.start(0);
        System.setProperty("base.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("base.url");
    }

    /** Idles the main looper until the condition holds (answers come from worker threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
