/*
 * Independent static helpers: one reads a cached OAID and registers a change observer at most
 * once, one writes long text to the Android log in bounded chunks, one converts dp to pixels, and
 * others rewrap lists by size or throw an index-overflow error.
 */
package util.common;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import k9.k_2;

import oaid.OaidHelper;
import oaid.OaidObserver;

import z9.m_2;

public class CommonUtils {
    public static String getOaid(Context context) {
        OaidHelper helper = OaidHelper.getInstance(context);
        String oaid = null;
        // When the helper reports no support, null is returned without any query or observer
        // registration.
        if (OaidHelper.isSupported) {
            oaid = OaidHelper.oaid;
            // On a cache miss, a query is issued and the static field is read again after the
            // observer step, so the result may still be null.
            if (oaid == null) {
                helper.queryId(0, null);
                // watch the provider for later OAID changes, registered only once
                if (OaidHelper.observer == null) {
                    Context appContext = OaidHelper.context;
                    OaidHelper.observer = new OaidObserver(OaidHelper.instance, 0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, OaidHelper.observer);
                }
                oaid = OaidHelper.oaid;
            }
        }
        return oaid;
    }

    public static final void log(int level, String message, Throwable throwable) {
        String text;
        // Level 5 maps to priority 5 (Log.WARN); every other level maps to 3 (Log.DEBUG), all
        // under the OkHttp tag.
        int priority = 5;
        if (level != 5) {
            priority = 3;
        }
        if (throwable != null) {
            text = message + '\n' + Log.getStackTraceString(throwable);
        } else {
            text = message;
        }
        int length = text.length();
        int start = 0;
        while (start < length) {
            int lineEnd = m_2.w(text, '\n', start, false, 4);
            // A -1 result is treated as no further newline, so the rest of the text counts as one
            // line.
            if (lineEnd == -1) {
                lineEnd = length;
            }
            // each line is logged in chunks of at most 4000 characters
            while (true) {
                int min = Math.min(lineEnd, start + 4000);
                Log.println(priority, "OkHttp", text.substring(start, min));
                if (min >= lineEnd) {
                    // Adding 1 skips the newline character itself. Example: 9000 characters with
                    // no newline print 0–4000, 4000–8000 and 8000–9000, then start becomes 9001
                    // and the outer loop ends.
                    start = min + 1;
                    break;
                }
                start = min;
            }
        }
    }

    public static int dpToPx(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5);
    }

    public static final <T> List<T> singletonList2(T element) {
        List<T> singletonList = Collections.singletonList(element);
        return singletonList;
    }


    /**
     * Two or more elements return the same instance unchanged; one element is rewrapped as an
     * immutable singleton; an empty list is replaced by k_2.a_5.
     */
    public static final <T> List<T> normalizeList(List<? extends T> instance) {
        int size = instance.size();
        if (size != 0) {
            if (size != 1) {
                return (List<T>) instance;
            }
            return singletonList2(instance.get(0));
        }
         return (List<T>) k_2.a_5;
    }


    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
