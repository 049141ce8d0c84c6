/*
 * Calls onLoad on each Lifecycle passed to execute, in argument order, on the background thread;
 * onPostExecute then calls onUnload on each in the same order, and the steps field carries the
 * array between the two phases.
 */
package dalsatix.tankelite.turret;

import android.os.AsyncTask;

public final class BatchTask extends AsyncTask {

    private Lifecycle[] steps;

    @Override
    protected final Object doInBackground(Object... params) {
        // execute's arguments arrive as an Object[], so each one is cast, not the array.
        Lifecycle[] lcPStages = new Lifecycle[params.length];
        for (int i = 0; i < params.length; i++) {
            // An argument that is not a Lifecycle throws ClassCastException here, before any
            // onLoad runs, because every cast happens before the first onLoad call.
            lcPStages[i] = (Lifecycle) params[i];
        }
        steps = lcPStages;
        for (Lifecycle stage: steps) {
            stage.onLoad();
        }
        return true;
    }
    @Override
    protected final void onPostExecute(Object result) {
        int i = 0, s = steps.length;
        for (i = 0; i < s; i++) {
            steps[i].onUnload();
        }
    }
    
}
