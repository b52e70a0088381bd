/*
 * Locks out MainActivity's four sound buttons for about 200 ms after a press. onPreExecute
 * disables them and onPostExecute enables them again, both on the main thread, while
 * doInBackground only sleeps on a worker thread. SuperButton is not in the set, so it stays
 * clickable throughout.
 */
package com.teldara.exodus.dudezmisucpad;

import android.os.AsyncTask;

class ButtonWait extends AsyncTask<Void,Void,Void> {
    MainActivity activity;

    ButtonWait(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.button1.setEnabled(false);
        activity.button2.setEnabled(false);
        activity.button3.setEnabled(false);
        activity.button4.setEnabled(false);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.button1.setEnabled(true);
        activity.button2.setEnabled(true);
        activity.button3.setEnabled(true);
        activity.button4.setEnabled(true);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
