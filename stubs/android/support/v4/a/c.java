// Stand-in for the support library's parcelable creator callback.
package android.support.v4.a;

import android.os.Parcel;

public interface c<T> {
	T a(Parcel pIn, ClassLoader pLoader);

	T[] a(int pSize);
}
