/*
 * Keeps a queue of Runnables that are drained each time the float-taking a is called, plus static
 * helpers. The helpers sum values, round a size up to a step, read integer XML attributes, wrap a
 * Parcelable creator, close streams quietly and test whether a point lies in a rectangle. Only the
 * queue, field a, is shared state, and both methods that touch it are synchronized.
 */
package android.support.v4.a;

import android.os.Build;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.f.i.f;
import org.xml.sax.Attributes;

public class a_2 implements org.andengine.b.b.d {

    private final ArrayList<Runnable> a = new ArrayList<Runnable>();

    @Override
    public synchronized void a(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = this.a;

        for (int i = runnables.size() - 1; i >= 0; i--) {
            runnables.remove(i).run();
        }
    }

    /**
     * Queued until the next call of a(float).
     */
    public synchronized void a(final Runnable pRunnable) {
        this.a.add(pRunnable);
    }

    /**
     * Adds b() of every entry, walking from the last index down.
     */
    public static float a(final f<?>[] mValueSpanSet) {
        float sumOfValues = Float.MIN_VALUE;

        for (int i = mValueSpanSet.length - 1; i >= 0; i--) {
            sumOfValues += mValueSpanSet[i].b();
        }
        return sumOfValues;
    }

    public static int a(final int pCurrentSize) {
        // Grows the size so that four times it reaches the next (2^i - 12) step.
        int n = pCurrentSize << 2;
        // Example: size 10 gives n = 40. The steps 4 and 20 are too small, 52 fits, and 52 >> 2
        // returns 13. If no step fits, n stays as it is.
        for (int i = 4; i < 32; i++) {
            if (n <= (1 << i) - 12) {
                n = (1 << i) - 12;
                break;
            }
        }
        n >>= 2;
        return n;
    }

    public static int a(final Attributes pAttributes, final String pKey) {
        // Looks the key up with an empty namespace URI. A non-numeric value throws
        // NumberFormatException from parseInt.
        final String value = pAttributes.getValue("", pKey);
        if (value == null) {
            throw new IllegalArgumentException("No value found for attribute: '" + pKey + "'");
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * Same lookup, but an absent key returns pDefault instead of throwing.
     */
    public static int a(final Attributes pAttributes, final String pKey, final int pDefault) {
        final String value = pAttributes.getValue("", pKey);
        if (value == null) {
            return pDefault;
        } else {
            return Integer.parseInt(value);
        }
    }


    public static <T> Parcelable.Creator<T> a(c<T> pCreator) {
        if (Build.VERSION.SDK_INT >= 13) {
            // The created instance is discarded.
            new d<T>(pCreator);
        }
        return new b<T>(pCreator);
    }

    /**
     * A null argument is ignored. A failing close is printed and not rethrown.
     */
    public static void a(final Closeable pClosable) {
        try {
            if (pClosable != null) {
                pClosable.close();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every edge is inclusive: with a box of 0,0,10,10, the point 10,10 is inside.
     */
    public static boolean a(final int pLeft, final int pTop, final int pRight, final int pBottom, final int pX, final int pY) {
        return pLeft <= pX && pTop <= pY && pRight >= pX && pBottom >= pY;
    }
}
