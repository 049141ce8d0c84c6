/*
 * Wraps one object, either one passed in or one made by a static e that is chosen once by SDK
 * level. The static b, c and d return fixed null or false results.
 */
package android.support.v4.view.a;

import android.os.Build;

import java.util.List;

public final class f {

    private static e a;

    static {
        // From SDK 16 on, the g subclass builds the wrapped object.
        if (Build.VERSION.SDK_INT >= 16) {
            a = new g();
        } else {
            a = new e();
        }
    }

    private final Object b;

    public f(final Object o) {
        this.b = o;
    }

    public f() {
        this.b = a.a(this);
    }

    public static a_2 b() {
        return null;
    }

    public static boolean c() {
        return false;
    }

    public static List<a_2> d() {
        return null;
    }

    public final Object a() {
        return this.b;
    }
}
