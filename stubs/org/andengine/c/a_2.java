// Stand-in for the game engine's entity (no rendering): transform, colour, visibility, children, update handlers and modifiers.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class a_2 implements c_2 {
	private static final Comparator<a_2> Z_ORDER = new Comparator<a_2>() {
		@Override
		public int compare(final a_2 pA, final a_2 pB) {
			return Integer.compare(pA.zIndex, pB.zIndex);
		}
	};

	private float x;
	private float y;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scale = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;
	private int zIndex;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
	private final ArrayList<org.andengine.c.a.c> modifiers = new ArrayList<org.andengine.c.a.c>();

	public a_2() {
	}

	public a_2(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	// ===========================================================
	// State
	// ===========================================================

	public void a(final boolean pVisible) {
		this.visible = pVisible;
	}

	/** Sets the z-index; s() re-sorts the parent's children by it. */
	public void a(final int pZIndex) {
		this.zIndex = pZIndex;
	}

	@Override
	public void b(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	@Override
	public float j() {
		return this.x;
	}

	@Override
	public float k() {
		return this.y;
	}

	/** Sets the rotation in degrees, clockwise, about the rotation centre. */
	public void c(final float pRotation) {
		this.rotation = pRotation;
	}

	public float l() {
		return this.rotation;
	}

	/** Sets the rotation centre (also the scale centre), in the entity's own coordinates. */
	public void c(final float pRotationCenterX, final float pRotationCenterY) {
		this.rotationCenterX = pRotationCenterX;
		this.rotationCenterY = pRotationCenterY;
	}

	public void d(final float pRotationCenterX) {
		this.rotationCenterX = pRotationCenterX;
	}

	public void e(final float pRotationCenterY) {
		this.rotationCenterY = pRotationCenterY;
	}

	public float m() {
		return this.rotationCenterX;
	}

	public float n() {
		return this.rotationCenterY;
	}

	/**
	 * One scale covers both axes here, whereas the engine also keeps separate X and Y scales.
	 */
	public void f(final float pScale) {
		this.scale = pScale;
	}

	public void a(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	public void a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.a(pRed, pGreen, pBlue);
		this.alpha = pAlpha;
	}

	public void g(final float pAlpha) {
		this.alpha = pAlpha;
	}

	// ===========================================================
	// Children
	// ===========================================================

	@Override
	public void b(final c_2 pEntity) {
		final a_2 child = (a_2) pEntity;
		if (child.parent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		child.parent = this;
		this.children.add(child);
	}

	@Override
	public boolean c(final c_2 pEntity) {
		if (!this.children.remove(pEntity)) {
			return false;
		}
		((a_2) pEntity).parent = null;
		return true;
	}

	@Override
	public c_2 b(final int pIndex) {
		return this.children.get(pIndex);
	}

	@Override
	public int p() {
		return this.children.size();
	}

	@Override
	public void q() {
		if (this.parent != null) {
			this.parent.c(this);
		}
	}

	@Override
	public void r() {
		for (final a_2 child : this.children) {
			child.parent = null;
		}
		this.children.clear();
	}

	/** Sorts the children by z-index, keeping the attach order among equals. */
	public void s() {
		Collections.sort(this.children, Z_ORDER);
	}

	// ===========================================================
	// Coordinates
	// ===========================================================

	/** A point in the entity's own coordinates, in scene coordinates (a new array). */
	public float[] e(final float pX, final float pY) {
		final double rad = Math.toRadians(this.rotation);
		final float dx = (pX - this.rotationCenterX) * this.scale;
		final float dy = (pY - this.rotationCenterY) * this.scale;
		final float px = this.x + this.rotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
		final float py = this.y + this.rotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
		return this.parent == null ? new float[] { px, py } : this.parent.e(px, py);
	}

	/** A scene point in the entity's own coordinates (a new array). */
	public float[] a(final float[] pScenePoint) {
		final float[] p = this.parent == null ? pScenePoint : this.parent.a(pScenePoint);
		final double rad = Math.toRadians(-this.rotation);
		final float dx = p[0] - this.x - this.rotationCenterX;
		final float dy = p[1] - this.y - this.rotationCenterY;
		return new float[] { this.rotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad)) / this.scale,
				this.rotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad)) / this.scale };
	}

	// ===========================================================
	// Update
	// ===========================================================

	public void a(final org.andengine.b.b.d pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	public void b(final org.andengine.b.b.d pUpdateHandler) {
		this.updateHandlers.remove(pUpdateHandler);
	}

	public void a(final org.andengine.c.a.c pModifier) {
		this.modifiers.add(pModifier);
	}

	/** Drops all entity modifiers. */
	public void t() {
		this.modifiers.clear();
	}

	/** One engine tick: update handlers and timers, entity modifiers, h(), then the children. */
	public void onUpdate(final float pSecondsElapsed) {
		// Update handlers run before the entity modifiers here, so a handler sees values from
		// before this tick's modifiers, whereas the engine's entity runs its modifiers first.
		for (final org.andengine.b.b.d handler : this.updateHandlers.toArray(new org.andengine.b.b.d[0])) {
			handler.a(pSecondsElapsed);
		}
		for (final org.andengine.c.a.c modifier : this.modifiers.toArray(new org.andengine.c.a.c[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.modifiers.remove(modifier);
			}
		}
		this.h(pSecondsElapsed);
		for (final a_2 child : this.children.toArray(new a_2[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The entity's own part of a tick. */
	protected void h(final float pSecondsElapsed) {
	}

	// ===========================================================
	// Listing
	// ===========================================================

	/** One line for this entity if it is visible, then its children indented. */
	public void describe(final StringBuilder pOut, final String pIndent) {
		if (!this.visible) {
			return;
		}
		final Class<?> type = this.getClass().isAnonymousClass() ? this.getClass().getSuperclass() : this.getClass();
		final float[] at = this.e(0, 0);
		pOut.append(pIndent).append(type.getSimpleName()).append(" at ").append(Math.round(at[0])).append(',').append(Math.round(at[1]));
		if (this instanceof org.andengine.c.b.a) {
			final org.andengine.c.b.a shape = (org.andengine.c.b.a) this;
			pOut.append(' ').append(Math.round(shape.d() * this.scale)).append('x').append(Math.round(shape.A() * this.scale));
		}
		if (this instanceof org.andengine.c.e.d && ((org.andengine.c.e.d) this).D() instanceof org.andengine.opengl.c.c.a_2) {
			pOut.append(" asset=").append(((org.andengine.opengl.c.c.a_2) ((org.andengine.c.e.d) this).D()).getAssetPath());
		}
		if (this instanceof org.andengine.c.e.d && ((org.andengine.c.e.d) this).D() instanceof org.andengine.opengl.c.c.d && ((org.andengine.opengl.c.c.d) ((org.andengine.c.e.d) this).D()).tile >= 0) {
			pOut.append(" frame=").append(((org.andengine.opengl.c.c.d) ((org.andengine.c.e.d) this).D()).tile);
		}
		if (this instanceof org.andengine.c.e.e) {
			pOut.append(" frame=").append(((org.andengine.c.e.e) this).getCurrentTileIndex());
		}
		if (this.red != 1 || this.green != 1 || this.blue != 1) {
			pOut.append(" colour=").append(this.red).append(',').append(this.green).append(',').append(this.blue);
		}
		pOut.append('\n');
		for (final a_2 child : this.children) {
			child.describe(pOut, pIndent + "  ");
		}
	}
}
