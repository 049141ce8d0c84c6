/*
 * Callback that a ButtonGroup passes each clicked button to, once set with setFilter.
 */
package dalsatix.tankelite.turret;

public interface ButtonFilter {
    boolean accept(org.andengine.c.c.b.a.a_2 item);
}
