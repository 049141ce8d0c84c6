// Stand-in for the support library's pager adapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class q {
	/** The number of pages. */
	public abstract int a();

	/** Puts the page at the position into the container and returns its key. */
	public abstract Object a(ViewGroup container, int position);

	/** Takes the page at the position out of the container. */
	public abstract void a(View container, int position);

	/** Whether the view is the page of the key. */
	public abstract boolean a(View view, Object object);
}
