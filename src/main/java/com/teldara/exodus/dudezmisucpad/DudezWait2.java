/*
 * Second and last step of the flash started by DudezWait1: it shows dudez2 on the main thread,
 * waits about 150 ms on a worker thread, then hides it.
 */
package com.teldara.exodus.dudezmisucpad;

import android.os.AsyncTask;
import android.view.View;

class DudezWait2 extends AsyncTask<Void ,Void ,Void> {
    MainActivity activity;

    DudezWait2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.dudez2.setVisibility(View.VISIBLE);


    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.dudez2.setVisibility(View.INVISIBLE);
        // This sleep is in onPostExecute, so it holds the main thread for 50 ms after dudez2 is
        // hidden; no further task follows it.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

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
