/*
 * Listener whose a calls c() on the object it receives and whose b does nothing; the spinner
 * argument is unused.
 */
package dalsatix.tankelite.turret;

final class ArcEndListener implements org.andengine.f.i.h {
    ArcEndListener(LoadingSpinner spinner) {}

    @Override
    public final void a(org.andengine.f.i.f e, Object o) {
        ((org.andengine.f.i.f) e).c();
    }

    @Override
    public final void b(org.andengine.f.i.f e, Object o) {
    }
}
