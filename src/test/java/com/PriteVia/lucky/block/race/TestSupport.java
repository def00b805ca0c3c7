/*
 * Starts one local content server per test class over a fresh temp folder and publishes its
 * address through system properties. serve() writes files into that folder, await() polls a
 * condition while draining the main looper, and setAppLive() overrides the start-up live flag once
 * the app has stored its own value.
 */
package com.PriteVia.lucky.block.race;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import contentserver.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Points the app at a content-server stand-in on this machine and waits for its background work.
 * A test class that extends it gets a server of its own.
 */
public class TestSupport {
    /**
     * Static so the helpers can reach them; startServer replaces both for each class it runs for.
     */
    public static ContentServer server;
    public static File root;

    /** Starts a fresh server over an empty folder and sends the app's requests there. */
    @BeforeClass
    public static void startServer() throws IOException {
        root = Files.createTempDirectory("content").toFile();
        server = new ContentServer(root);
        // content.server carries the server's address; the proxy properties send plain-http
        // requests to the server's port on this machine.
        System.setProperty("content.server", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static void serve(String path, byte[] body) throws IOException {
        File file = new File(root, path);
        // Creates nested folders such as download/sample_items; an existing file is overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    public static void serve(String path, String body) throws IOException {
        serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds: AsyncTasks finish on real threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep, about 10 seconds plus idle time, before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Lets the start-up app-live check store its answer, then sets the flag the screens read. */
    public static void setAppLive(boolean live) throws InterruptedException {
        // Waiting for the key keeps the start-up check's own write from landing later and
        // replacing the test's value.
        await(() -> MainApplication.prefs.contains("appLiveValue"));
        MainApplication.prefs.edit().putBoolean("appLiveValue", live).commit();
    }
}
