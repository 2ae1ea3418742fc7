/*
 * Loads typefaces from font requests. getFontSync first checks a 16-entry cache keyed by the query
 * string. On a miss it fetches font info for the request list, folds the status codes into one
 * result code, builds a Typeface and caches it. The class also holds a single-worker executor, a
 * lock and a store of pending requests; ResultCallback reads and removes pending entries while
 * holding that lock.
 */
package app.tasks;

import app.core.StatusResult;
import app.store.BoundedCache;
import app.store.KeyedStore;
import app.typeface.TypefaceBuilder;
import app.typeface.TypefaceFactory;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
    public static final BoundedCache cache = new BoundedCache(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final KeyedStore pendingRequests;

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // With core size 0, at most one thread and an unbounded queue, tasks wait in line rather
        // than getting extra threads. allowCoreThreadTimeOut lets the worker end after 10000 ms
        // idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, timeUnit, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new KeyedStore(0);
    }

    /**
     * Joins each request's id with the style, and puts semicolons between entries. For example,
     * ids a and b with style 400 give a-400;b-400.
     */
    public static String buildCacheKey(int style, List list) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            sb.append(((FontRequest) list.get(index)).id);
            sb.append("-");
            sb.append(style);
            if (index < list.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(String query, Context context, List list, int style) {
        int code;
        BoundedCache typefaceCache = cache;
        Trace.beginSection(io.sentry.config.a_2.Q("getFontSync"));
        try {
            // A hit returns at once, and the outer finally still closes the trace section.
            Typeface typeface = (Typeface) typefaceCache.get(query);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            StatusResult fetched;
            try {
                fetched = FontProviderQuery.fetch(context, list);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package maps to code -1.
                return new TypefaceResult(-1);
            }
            List families = (List) fetched.payload;
            int status = fetched.status;
            // The first non-zero font result decides; negative ones map to -3.
            if (status == 0) {
                FontInfo[] fonts = (FontInfo[]) families.get(0);
                if (fonts != null && fonts.length != 0) {
                    code = 0;
                    for (FontInfo font : fonts) {
                        int fontCode = font.resultCode;
                        if (fontCode != 0) {
                            code = fontCode < 0 ? -3 : fontCode;
                            break;
                        }
                    }
                } else {
                    // A null or empty first family gives code 1. Only the first family's font
                    // codes are checked.
                    code = 1;
                }
            } else {
                // A fetch status of 1 maps to -2, and any other non-zero status maps to -3.
                code = status != 1 ? -3 : -2;
            }
            if (code != 0) {
                return new TypefaceResult(code);
            }
            // More than one family on API 29 or later builds one typeface with fallback across all
            // families. Otherwise only the first family is used.
            if (families.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceBuilder builder = TypefaceFactory.impl;
                Trace.beginSection(io.sentry.config.a_2.Q("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceFactory.impl.createWithFallback(context, families, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] fonts = (FontInfo[]) families.get(0);
                TypefaceBuilder builder = TypefaceFactory.impl;
                Trace.beginSection(io.sentry.config.a_2.Q("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceFactory.impl.create(context, fonts, style);
                } finally {
                    Trace.endSection();
                }
            }
            // A failed build returns -3 and is not cached, so the next call with that query
            // fetches again.
            if (typeface == null) {
                return new TypefaceResult(-3);
            }
            // The cache key is the query alone, so a later call with the same query gets this
            // typeface whatever its request list.
            typefaceCache.put(query, typeface);
            return new TypefaceResult(typeface);
        } finally {
            Trace.endSection();
        }
    }
}
