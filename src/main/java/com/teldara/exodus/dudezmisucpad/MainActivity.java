/*
 * Sound pad screen. Each of the four buttons plays its own clip, flashes dudez1 then dudez2
 * through the DudezWait1 and DudezWait2 chain, and locks the four buttons for 200 ms through
 * ButtonWait. SuperButton plays a fifth clip, starts the looping frame animation on animView's
 * background and runs DudezWait3, which moves animView4 before revealing animView. The tasks reach
 * straight into this activity's package-private view and animation fields, so onCreate must set
 * them before any click is handled.
 */
package com.teldara.exodus.dudezmisucpad;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Package-private so the AsyncTask classes in this package can read and change them directly.
     */
    ImageView dudez1, dudez2, animView4;
    View animView;
    Button button1, button2, button3, button4, SuperButton;
    MediaPlayer mediaPlayer, mediaPlayer1, mediaPlayer2, mediaPlayer3, mediaPlayer4;
    /**
     * Each holds the most recently started task of its kind; every press replaces the reference
     * with a new task.
     */
    ButtonWait buttonWait;
    DudezWait1 dudezWait1;
    DudezWait3 dudezWait3;
    /**
     * Loaded once from R.anim.position and replayed on animView4 by every DudezWait3.
     */
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dudez1 = findViewById(R.id.dudez1);
        dudez2 = findViewById(R.id.dudez2);
        animView4 = findViewById(R.id.animview4);
        animView = findViewById(R.id.animView);
        animation = AnimationUtils.loadAnimation(this,R.anim.position);

        // All animated views start hidden and each task shows its view only while its step runs;
        // animView is never hidden again once DudezWait3 reveals it.
        dudez1.setVisibility(View.INVISIBLE);
        dudez2.setVisibility(View.INVISIBLE);
        animView.setVisibility(View.INVISIBLE);
        animView4.setVisibility(View.INVISIBLE);

        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        SuperButton = findViewById(R.id.superbutton);

        // This activity is the single listener for all five buttons, and onClick tells them apart
        // by view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        SuperButton.setOnClickListener(this);

        // There is one player per clip, created once and reused on every press. start() on a
        // player that is already playing has no effect, while a finished clip restarts from the
        // beginning.
        // The players are released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.mrdudez_1);
        mediaPlayer1 = MediaPlayer.create(this, R.raw.mrdudez_2);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.mrdudez_3);
        mediaPlayer3 = MediaPlayer.create(this, R.raw.mrdudez_4);
        mediaPlayer4 = MediaPlayer.create(this, R.raw.mrdudez_5);


    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        mediaPlayer1.release();
        mediaPlayer2.release();
        mediaPlayer3.release();
        mediaPlayer4.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button1: {

                // The clip is started from a new thread rather than directly in the click handler;
                // the player was already prepared by MediaPlayer.create in onCreate.
                new Thread() {
                    public void run() {
                        mediaPlayer.start();
                    }
                }.start();
                // A new task is built on each press because an AsyncTask can be executed only
                // once. The same applies to dudezWait1.
                // ButtonWait runs on the pool so that dudezWait1 is not queued behind its 200 ms
                // on the serial executor.
                buttonWait = new ButtonWait(this);
                buttonWait.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                // execute() puts this task on the serial executor while ButtonWait runs on the
                // pool, so the two timers overlap: the buttons unlock at about 200 ms while the
                // flash ends at about 300 ms, after DudezWait2's 150 ms.
                dudezWait1 = new DudezWait1(this);
                dudezWait1.execute();
                break;
            }

            case R.id.button2: {

                new Thread() {
                    public void run() {
                        mediaPlayer1.start();
                    }
                }.start();
                // Same sequence as button1; the four button cases differ only in which player they
                // start.
                buttonWait = new ButtonWait(this);
                buttonWait.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                dudezWait1 = new DudezWait1(this);
                dudezWait1.execute();
                break;
            }

            case R.id.button3: {

                new Thread() {
                    public void run() {
                        mediaPlayer2.start();
                    }
                }.start();

                buttonWait = new ButtonWait(this);
                buttonWait.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                dudezWait1 = new DudezWait1(this);
                dudezWait1.execute();
                break;
            }

            case R.id.button4: {

                new Thread() {
                    public void run() {
                        mediaPlayer3.start();
                    }
                }.start();
                buttonWait = new ButtonWait(this);
                buttonWait.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                dudezWait1 = new DudezWait1(this);
                dudezWait1.execute();
                break;
            }

            case R.id.superbutton: {

                // SuperButton is outside ButtonWait's set, so it can be pressed again at once, and
                // each press starts another DudezWait3 that replays the position animation.
                new Thread() {
                    public void run() {
                        mediaPlayer4.start();
                    }
                }.start();


                // animView's background must be an AnimationDrawable or this cast throws.
                // setOneShot(false) makes it loop, so it keeps running after DudezWait3 reveals
                // animView.
                AnimationDrawable animation = (AnimationDrawable) animView.getBackground();
                animation.setOneShot(false);
                animation.start();

                dudezWait3 = new DudezWait3(this);
                // execute() also uses the serial executor, so DudezWait3's 500 ms wait begins only
                // after any DudezWait1 or DudezWait2 still pending from a button press has
                // finished.
                dudezWait3.execute();

            }
            break;

        }

    }
}
