package com.teldara.exodus.dudezmisucpad;

import android.os.AsyncTask;
import android.view.View;

/**
 * Runs the position animation on animView4 for 500 ms, then hides animView4 and reveals the
 * frame-animated animView in its place.
 */
class DudezWait3 extends AsyncTask<Void ,Void ,Void> {
    MainActivity activity;

    DudezWait3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.animView4.setVisibility(View.VISIBLE);
        // animView4 is made visible first so the animation is drawn.
        activity.animView4.startAnimation(activity.animation);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.animView.setVisibility(View.VISIBLE);
        activity.animView4.setVisibility(View.INVISIBLE);

    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
