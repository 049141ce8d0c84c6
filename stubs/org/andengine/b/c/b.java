// Stand-in for the game engine's options (plain data).
package org.andengine.b.c;

public class b {
	private final boolean fullscreen;
	private final e orientation;
	private final org.andengine.b.c.a.b resolutionPolicy;
	private final org.andengine.b.a.b camera;
	/**
	 * One two-switch class stands in for the engine's separate touch, audio and render options.
	 */
	private final c touchOptions = new c();
	private final c audioOptions = new c();
	private final c renderOptions = new c();
	private h wakeLock;

	public b(final boolean pFullscreen, final e pOrientation, final org.andengine.b.c.a.b pResolutionPolicy, final org.andengine.b.a.b pCamera) {
		this.fullscreen = pFullscreen;
		this.orientation = pOrientation;
		this.resolutionPolicy = pResolutionPolicy;
		this.camera = pCamera;
	}

	public c a() {
		return this.touchOptions;
	}

	public c b() {
		return this.audioOptions;
	}

	public c c() {
		return this.renderOptions;
	}

	public void a(final h pWakeLock) {
		this.wakeLock = pWakeLock;
	}

	public boolean isFullscreen() {
		return this.fullscreen;
	}

	public org.andengine.b.a.b getCamera() {
		return this.camera;
	}
}
