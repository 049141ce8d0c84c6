// Stand-in for the support library's class-loader-aware parcelable creator.
package android.support.v4.a;

import android.os.Parcel;
import android.os.Parcelable;

public class d<T> implements Parcelable.ClassLoaderCreator<T> {
	final c<T> a;

	public d(final c<T> pCallbacks) {
		this.a = pCallbacks;
	}

	@Override
	public T createFromParcel(final Parcel pSource) {
		return this.a.a(pSource, null);
	}

	@Override
	public T createFromParcel(final Parcel pSource, final ClassLoader pLoader) {
		return this.a.a(pSource, pLoader);
	}

	@Override
	public T[] newArray(final int pSize) {
		return this.a.a(pSize);
	}
}
