/*
 * Serves 300000 seeded random bytes from a local HTTP server that honours Range headers. The SDK's
 * DownloadTask fetches them in three chunks, and the test checks the saved file, the number of
 * ranged requests and the stored status. The server's handlers run on a thread pool, so the Range
 * headers it serves go into a synchronized list. The test polls the listener's events, idling the
 * main looper, until success or failure arrives, and it stops the server in finally.
 */
package com.fn.adsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.download.aidl.BaseDownloadListener;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.util2.DownloadStorage;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The download engine fetches a file from a local server in byte-range chunks into the app's files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {

    @Test
    public void downloadsAFileInChunksIntoTheAppsFiles() throws Exception {
        final byte[] content = new byte[300000];
        // A fixed seed gives the same content on every run.
        new Random(7).nextBytes(content);
        final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/offer.apk", exchange -> {
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = content.length - 1;
            // An open end such as bytes=100000- keeps to at the last byte, 299999.
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            if (m != null && m.matches()) {
                ranges.add(range);
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Integer.parseInt(m.group(2));
                }
                // Example: for bytes=100000-199999 the header is bytes 100000-199999/300000, and
                // length below is 199999 - 100000 + 1 = 100000.
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            }
            int length = to - from + 1;
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (head) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(length));
            }
            // 200 for a request without Range, 206 for any request with one. For HEAD, -1 tells
            // HttpServer that no body follows.
            exchange.sendResponseHeaders(range == null ? 200 : 206, head ? -1 : length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content, from, length);
                }
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // ConfigManager and the Downloader singleton are both set up with the application
            // before any task is made.
            ConfigManager.getInstance().init(app, "app", "key");
            Downloader.getInstance(app);
            String dir = DownloadStorage.getDownloadDir();
            // Robolectric's StatFs knows of no disk: give the folder room
            ShadowStatFs.registerStats(dir, 100000, 100000, 100000);
            final List<String> events = Collections.synchronizedList(new ArrayList<String>());
            // The id returned by start is used at the end to look up the task's stored info.
            int id = new DownloadTask()
                    .setUrlPrefix("http://127.0.0.1:" + server.getAddress().getPort() + "/offer.apk")
                    .setSavePath(dir)
                    .setFilename("offer.apk")
                    .setChunkCount(3)
                    .addTask(new BaseDownloadListener() {
                        @Override
                        public void onSuccess(DownloadInfo info) {
                            events.add("success");
                        }

                        @Override
                        public void onFailed(DownloadInfo info, DownloadError error) {
                            events.add("failed " + error);
                        }
                    })
                    .start();

            // Waits up to 250 rounds of 20 ms (about five seconds), idling the main looper each
            // round so callbacks posted there can run.
            for (int i = 0; i < 250 && events.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Collections.singletonList("success"), events);
            File file = new File(dir, "offer.apk");
            // Byte-for-byte equality shows that every chunk was written at its right offset.
            assertArrayEquals(content, Files.readAllBytes(file.toPath()));
            // Only requests whose Range matched are counted, so this means one ranged request per
            // chunk.
            assertEquals(3, ranges.size());
            assertEquals(DownloadStatus.SUCCEEDED, Downloader.getInstance(app).getDownloadInfo(id).getStatus());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}
