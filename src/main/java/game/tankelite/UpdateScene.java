package game.tankelite;

import org.andengine.c.c_2;

final class UpdateScene extends org.andengine.b.b.a.a_2 {

    private Turret owner;

    UpdateScene(Turret pickup, c_2 scene) {
        super(scene);
        this.owner = pickup;
    }

    @Override
    protected final void a(float progress, c_2 scene) {
        // The pickup rotates before the parent's update runs, on every call.
        this.owner.rotateStep();

        super.a(progress, scene);
    }
}
