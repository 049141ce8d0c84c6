// Stand-in for the support library's accessibility node provider implementation (before API 16): none.
package android.support.v4.view.a;

class e {
	Object a(final f pCompat) {
		return null;
	}
}
