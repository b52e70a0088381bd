package com.teldara.exodus.dudezmisucpad;

import android.os.AsyncTask;
import android.view.View;

/**
 * Runs the position animation on view1 for 500 ms, then hides view1 and reveals the frame-animated
 * view in its place.
 */
class DudezWait3 extends AsyncTask<Void ,Void ,Void> {
    MainActivity activity;

    DudezWait3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.view1.setVisibility(View.VISIBLE);
        // view1 is made visible first so the animation is drawn.
        activity.view1.startAnimation(activity.animation);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.view.setVisibility(View.VISIBLE);
        activity.view1.setVisibility(View.INVISIBLE);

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
