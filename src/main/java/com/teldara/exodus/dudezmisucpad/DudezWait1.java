/*
 * Shows dudez1 for about 150 ms and then starts DudezWait2, which shows dudez2 for another 150 ms,
 * so a press flashes the two images one after the other.
 */
package com.teldara.exodus.dudezmisucpad;

import android.os.AsyncTask;
import android.view.View;

class DudezWait1 extends AsyncTask<Void ,Void ,Void> {
    MainActivity activity;

    DudezWait1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.dudez1.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.dudez1.setVisibility(View.INVISIBLE);
        // DudezWait2 is started only here, after dudez1 is hidden, so within one chain dudez2
        // appears only once dudez1 has gone.
        DudezWait2 dudezWait2 = new DudezWait2(activity);
        dudezWait2.execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
