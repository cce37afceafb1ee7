/*
 * Fetches images by URL on a background executor, decodes them subsampled to a requested size, and
 * keeps the bitmaps in a byte-bounded in-memory LRU. The waiting map groups every listener for a
 * URL whose download is in flight, so load starts one download per URL and later callers only join
 * that list. The downloaded bytes or the failure go to an ImageLoadCallback built with this loader
 * and the requested size. notifySuccess and notifyFailure take the URL's list out of the map and
 * deliver to it on the main thread through ConfigManager.
 */
package com.fn.adsdk.return_image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the images of own-offer ads: downloads each address once, decodes it to the size asked
 * for, keeps the decoded images in memory, and tells everyone who asked for an address.
 */
public final class ImageLoader {
    /**
     * Created lazily by getInstance and guarded by the class lock that the synchronized method
     * holds.
     */
    private static ImageLoader instance;
    /**
     * Decoded images by address, up to 8 MB of them.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Weighs each entry by its pixel bytes, so the 8 MB cap counts bytes, not entries; a
            // 1000x800 ARGB_8888 bitmap weighs 3,200,000.
            return value.getByteCount();
        }
    };
    /**
     * Maps a URL to the listeners awaiting its in-flight download; a key exists from the first
     * load of that URL until take removes it, and it is guarded by its own monitor.
     */
    private final Map<String, List<Listener>> waiting = new HashMap<>();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Answers on the main thread; an address already downloading is not downloaded twice.
     */
    public void load(String url, int width, int height, Listener listener) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            listener.onSuccess(url, cached);
            return;
        }
        // The lookup and the insert happen under one lock, so two concurrent loads of a new URL
        // cannot both find no list and both start a download.
        synchronized (waiting) {
            List<Listener> listeners = waiting.get(url);
            if (listeners != null) {
                listeners.add(listener);
                return;
            }
            listeners = new ArrayList<>();
            listeners.add(listener);
            waiting.put(url, listeners);
        }
        // Only the first caller for a URL reaches this point; the request carries the URL to the
        // worker and the bytes back to the callback.
        final ImageRequest request = new ImageRequest();
        request.url = url;
        final ImageLoadCallback callback = new ImageLoadCallback(this, width, height, request);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An IOException, including the HTTP status one thrown by download, is
                    // reported through onDownloadFailed with the exception text.
                    request.data = download(request.url);
                    callback.onDownloaded(request);
                } catch (IOException e) {
                    callback.onDownloadFailed(request, e.toString());
                }
            }
        });
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status but 200 fails; a 404, for example, becomes an IOException reading "HTTP
            // 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads to the end of the stream in 8 KB chunks and holds the whole body in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on both return and throw, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * The downloaded image, scaled down by powers of two while it stays at least width x height;
     * null when the bytes are no image.
     */
    Bitmap decodeBitmap(ImageRequest request, int width, int height) {
        // With no bytes there is nothing to decode, so the result is null.
        if (request.data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(request.data, 0, request.data.length, options);
        int sampleSize = 1;
        // Doubles while a further halving still covers the target: for a 1000x800 image and
        // 300x200, 2 gives 500x400, and 4 would give 250 wide, below 300, so it stops at 2. A zero
        // or negative target keeps full size, and bytes whose bounds fail to decode leave outWidth
        // at -1, so the loop does not run.
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels at the chosen sample size; BitmapFactory returns null
        // for bytes that are no image.
        return BitmapFactory.decodeByteArray(request.data, 0, request.data.length, options);
    }

    /**
     * After this, a load of the same URL is answered from memory without downloading.
     */
    void cacheBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    void notifySuccess(final String url, final Bitmap bitmap) {
        // The list is removed under the lock before posting, so a load arriving afterwards starts
        // its own download or hits the cache instead of joining a list already answered.
        final List<Listener> listeners = take(url);
        ConfigManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onSuccess(url, bitmap);
                }
            }
        });
    }

    void notifyFailure(final String url, final String message) {
        final List<Listener> listeners = take(url);
        ConfigManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onFailure(url, message);
                }
            }
        });
    }

    /**
     * Yields an empty list when no one is waiting for the URL, so the notify methods never iterate
     * null.
     */
    private List<Listener> take(String url) {
        synchronized (waiting) {
            List<Listener> listeners = waiting.remove(url);
            return listeners != null ? listeners : new ArrayList<Listener>();
        }
    }

    public interface Listener {
        /**
         * @param bitmap null when the downloaded bytes were no image
         */
        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url, String message);
    }
}
