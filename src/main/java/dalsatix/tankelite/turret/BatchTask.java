package dalsatix.tankelite.turret;

import android.os.AsyncTask;

public final class BatchTask extends AsyncTask {

    private Lifecycle[] steps;

    @Override
    protected final Object doInBackground(Object... params) {
        // Works only when execute gets a Lifecycle[] itself; separate arguments arrive as an
        // Object[] and the cast throws.
        Lifecycle[] lcPStages = (Lifecycle[]) params;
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
