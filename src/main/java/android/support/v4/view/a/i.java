/*
 * Adapts an f for lookups. Every answer comes from f's static methods, which return null or false,
 * so these lookups yield null, false or an empty list.
 */
package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class i {

    final f a;

    /**
     * The g argument is not kept.
     */
    i(final g mNodeProviderCompat, final f compat) {
        this.a = compat;
    }

    public Object a(final int id) {
        f.b();
        return null;
    }

    public List<Object> a(final String text, final int id) {
        final List<a_2> infos = f.d();
        final List<Object> list = new ArrayList<Object>();
        // A null list from f.d() is treated as empty.
        for (int i = 0, length = infos != null ? infos.size() : 0; i < length; ++i) {
            list.add(infos.get(i).a());
        }
        return list;
    }

    public boolean a(final int id, final int action, final Bundle arguments) {
        return f.c();
    }
}
