package game.tankelite;

final class StateListener implements org.andengine.f.i.m {

    final Turret owner;

    StateListener(Turret owner) {
        this.owner = owner;
    }

    @Override
    public final void a(org.andengine.f.i.f state, Object data, int key) {
        // Only key 1 acts. Removal is passed to engine.a as an ItemRemover instead of being done
        // inside this callback.
        if (key == 1)
            this.owner.engine.a(new ItemRemover(this));
    }

    @Override
    public final void b(org.andengine.f.i.f state, Object data, int key) {
    }
}
