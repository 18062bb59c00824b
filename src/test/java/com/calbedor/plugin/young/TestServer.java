/*
 * Test helper that starts an in-process ApiServer on a test's own data and points the system
 * property young.server at it. It then pumps Robolectric's main looper until asynchronous replies
 * have arrived. Reply records whatever a request delivers, and call ties the three steps together:
 * issue a request, wait, and return what arrived.
 */
package com.calbedor.plugin.young;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbedor.commonlib.tools.ClickUtil;
import com.calbedor.net.core.EDataFrom;
import com.calbedor.net.core.ResponseListener;
import com.calbedor.net.error.AHError;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import apiserver.ApiServer;

/** Starts the replacement server on a test's own data and waits for the replies on the main looper. */
public final class TestServer {
    private TestServer() {
    }

    /**
     * Data as JSON with single quotes; young.server then points at the server. Each test is a fresh start of the
     * host, so the host's double-tap guard forgets the taps of earlier tests.
     */
    public static ApiServer start(String data) throws IOException {
        // Half of Long.MIN_VALUE lies far in the past, yet the current time minus it still fits in
        // a long, which would not hold for Long.MIN_VALUE itself.
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClick", Long.MIN_VALUE / 2);
        // Single quotes become double quotes, so data written with single quotes turns into valid
        // JSON. Any apostrophe inside test text is turned into a quote as well.
        ApiServer server = ApiServer.start(0, data.replace('\'', '"'));
        System.setProperty("young.server", server.baseUrl());
        return server;
    }

    public static void idleUntil(BooleanSupplier done) {
        // The wait gives up after ten seconds without failing, so callers must assert the outcome
        // themselves.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the main looper's clock by 10 ms, running tasks that are due,
            // and then sleeps 10 ms of real time so work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last round queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a servant delivered: its data, or its failure. */
    public static class Reply<T> extends ResponseListener<T> {
        /**
         * Both fields stay null until the matching callback runs; call relies on this to tell that
         * a reply has come.
         */
        public T data;
        public AHError error;

        @Override
        public void onReceiveData(T data, EDataFrom from, Object tag) {
            this.data = data;
        }

        @Override
        public void onFailure(AHError error, Object tag) {
            this.error = error;
        }
    }

    public static <T> Reply<T> call(Consumer<Reply<T>> request) {
        Reply<T> reply = new Reply<>();
        // The consumer issues the request with this reply as its listener.
        request.accept(reply);
        idleUntil(() -> reply.data != null || reply.error != null);
        // Fails the test when neither data nor an error arrived within the wait.
        if (reply.data == null && reply.error == null) {
            throw new AssertionError("no reply");
        }
        return reply;
    }
}
