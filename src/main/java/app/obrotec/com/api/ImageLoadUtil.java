/*
 * Loads network images into ImageViews through one shared Volley ImageLoader. The loader is built
 * on the first getInstance call, on the request queue of CustomerAppProxy's network manager, so
 * that proxy must already be initialized. Decoded bitmaps are kept in an in-memory LRU cache,
 * keyed by the string Volley passes in.
 */
package app.obrotec.com.api;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * Shows network images through Volley's ImageLoader on the app's request queue, with a memory cache.
 */
public class ImageLoadUtil {
    private static ImageLoadUtil sInstance;
    private ImageLoader mImageLoader;

    private ImageLoadUtil() {
        // The limit is 4 MiB of bitmap bytes because sizeOf counts bytes. A 512 by 512 bitmap at
        // four bytes a pixel takes 1 MiB, so about four such images fit before the least recently
        // used one is dropped.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        mImageLoader = new ImageLoader(CustomerAppProxy.getProxy().getNetworkManager().getRequestQueue(),
                new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
    }

    public static synchronized ImageLoadUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoadUtil();
        }
        return sInstance;
    }

    /** The placeholder shows until the image arrives, and stays if it fails. */
    public void displayImage(String url, ImageView imageView, int placeholderRes) {
        mImageLoader.get(url, ImageLoader.getImageListener(imageView, placeholderRes, placeholderRes));
    }
}
