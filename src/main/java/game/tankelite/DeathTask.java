/*
 * Order matters: the cells are freed and the centre is read before detachCamera runs, because that
 * centre places both the shell and any pickup.
 */
package game.tankelite;

import java.util.Random;

/**
 * Run by the engine after Prop.destroy: the prop frees its cells and leaves the field in an
 * explosion. An oil barrel's blast damages what stands around it; a wood box leaves a pickup.
 */
final class DeathTask implements Runnable {
	private final Prop prop;

	DeathTask(Prop prop) {
		this.prop = prop;
	}

	@Override
	public final void run() {
		Prop.releaseCells(this.prop);
		float[] center = this.prop.getCameraCenter();
		this.prop.detachCamera();
		// The blast is twice the prop's width, doubled by a shift after truncating to int: a 32-px
		// prop gives a 64 by 64 shell.
		int size = (int) this.prop.width << 1;
		// Shell effect 2 is the one that damages its surroundings, 0 only shows the explosion.
		new ArtilleryShell(this.prop.engine, this.prop.map, (int) center[0], (int) center[1], size, size, 12,
			this.prop.kind == 0 ? 2 : 0);
		// A plain choice: each of the three pickup types alike.
		if (this.prop.variant == 1)
			this.prop.map.dropPickup(new Random().nextInt(3), center[0], center[1]);
		this.prop.sounds.playSound(32, false);
	}
}
