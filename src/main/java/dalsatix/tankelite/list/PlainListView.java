/*
 * Provides a ListView subclass that only forwards the context-only constructor, adding no
 * behaviour.
 */
package dalsatix.tankelite.list;

import android.content.Context;
import android.widget.ListView;

public class PlainListView extends ListView {

	public PlainListView(Context context) {
		super(context);
	}

}
