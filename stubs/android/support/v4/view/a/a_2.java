// Stand-in for the support library's accessibility node info wrapper.
package android.support.v4.view.a;

public class a_2 {
	private final Object info;

	public a_2(final Object pInfo) {
		this.info = pInfo;
	}

	public Object a() {
		return this.info;
	}
}
