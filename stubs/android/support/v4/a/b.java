// Stand-in for the support library's parcelable creator built on a callback.
package android.support.v4.a;

import android.os.Parcel;
import android.os.Parcelable;

public class b<T> implements Parcelable.Creator<T> {
	final c<T> a;

	public b(final c<T> pCallbacks) {
		this.a = pCallbacks;
	}

	@Override
	public T createFromParcel(final Parcel pSource) {
		return this.a.a(pSource, null);
	}

	@Override
	public T[] newArray(final int pSize) {
		return this.a.a(pSize);
	}
}
