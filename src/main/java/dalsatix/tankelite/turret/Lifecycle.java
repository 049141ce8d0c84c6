/*
 * Abstract pair of load and unload callbacks with no shared state.
 */
package dalsatix.tankelite.turret;

public abstract class Lifecycle {
    public abstract void onLoad();
    public abstract void onUnload();
}
