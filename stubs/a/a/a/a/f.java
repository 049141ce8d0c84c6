// Stand-in for the tiled-map extension's object group: a name and its objects.
package a.a.a.a;

import app.tmx.loader.TmxObject;

import java.util.ArrayList;

public class f {
	private final String name;
	private final ArrayList<TmxObject> objects = new ArrayList<TmxObject>();

	f(final String pName) {
		this.name = pName;
	}

	public String a() {
		return this.name;
	}

	public ArrayList<TmxObject> b() {
		return this.objects;
	}
}
