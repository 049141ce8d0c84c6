// Stand-in for the support library's accessibility node provider implementation (API 16 and up).
package android.support.v4.view.a;

class g extends e {
	@Override
	Object a(final f pCompat) {
		return new i(this, pCompat);
	}
}
