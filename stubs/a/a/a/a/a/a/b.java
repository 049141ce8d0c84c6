// Stand-in for the tiled-map extension's load exception: a map asset that is missing or does not parse.
package a.a.a.a.a.a;

public class b extends Exception {
	public b(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
