/*
 * Keeps bitmaps by string id behind weak references, so the garbage collector may reclaim any
 * entry's bitmap while its key stays in the map.
 */
package com.ia.cinepolis.android.smartphone.lazylist;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MemoryCache {
    private HashMap<String, WeakReference<Bitmap>> cache = new HashMap<String, WeakReference<Bitmap>>();

    public Bitmap get(String id) {
        Bitmap bitmap = null;
        if (!cache.containsKey(id)) {
            return null;
        } else {
            // A key can outlive its bitmap. In that case ref.get() yields null, which get returns
            // just as for an unknown id.
            WeakReference<Bitmap> ref = cache.get(id);
            bitmap = ref.get();
        }
        return bitmap;
    }

    public void put(String id, Bitmap bitmap) {
        cache.put(id, new WeakReference<>(bitmap));
    }

    public void clear() {
        cache.clear();
    }
}
