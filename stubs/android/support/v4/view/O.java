// Stand-in for the support library's page-change listener.
package android.support.v4.view;

public interface O {
	/** Called with the position of the page newly shown. */
	void a(int position);
}
