/*
 * Drives MainActivity under Robolectric as the launcher starts it, checking what it shows: overlay
 * visibility, pad enablement, the five MediaPlayers and the frame animation. Each test gets a
 * fresh activity from launch, after every clip has been given a 400 ms length. The activity's
 * background work runs on real threads, so later states are reached through await, which idles the
 * main looper between short sleeps, and played, which reads a player's shadow state.
 */
package com.teldara.exodus.dudezmisucpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The three jobs, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can drive the lifecycle on past setup, as the destroy check does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Robolectric's MediaPlayer decodes nothing: the host tells it each clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // The provider is set first so that clips loaded while setup takes the activity to resumed
        // get their length.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The AsyncTasks wait on real threads: idle the main looper until the state is reached. */
    private static void await(BooleanSupplier state) throws InterruptedException {
        // At most 500 rounds of about 10 ms each, so roughly five seconds before giving up.
        for (int i = 0; i < 500; i++) {
            // Runs work posted to the main thread, such as results handed back by the background
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (state.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Makes a timeout fail as an assertion instead of returning quietly.
        assertTrue(state.getAsBoolean());
    }

    /** Started, or already played to its end: the host's clock runs on with the animations. */
    private static boolean played(MediaPlayer player) {
        // A 400 ms clip may already have finished when checked, so any state other than PREPARED
        // counts as played.
        return shadowOf(player).getState() != ShadowMediaPlayer.State.PREPARED;
    }

    @Test
    public void launchShowsPadsAndHidesOverlaysAndDestroyReleasesThePlayers() {
        assertNotNull(activity.getSupportActionBar());
        for (View overlay : new View[] {activity.dudez1, activity.dudez2, activity.animView4,
                activity.animView}) {
            assertEquals(View.INVISIBLE, overlay.getVisibility());
        }
        for (Button pad : new Button[] {activity.button1, activity.button2, activity.button3,
                activity.button4, activity.SuperButton}) {
            assertTrue(pad.isEnabled());
            assertFalse(pad.getText().toString().isEmpty());
        }
        MediaPlayer[] players = {activity.mediaPlayer, activity.mediaPlayer1, activity.mediaPlayer2,
                activity.mediaPlayer3, activity.mediaPlayer4};
        for (MediaPlayer player : players) {
            assertNotNull(player);
        }

        // Walks the lifecycle in the order the platform uses; release leaves each player in END.
        controller.pause().stop().destroy();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void padPlaysItsClipLocksThePadsAndFlashesDudez1ThenDudez2() throws Exception {
        Button[] pads = {activity.button1, activity.button2, activity.button3, activity.button4};
        MediaPlayer[] players = {activity.mediaPlayer, activity.mediaPlayer1, activity.mediaPlayer2,
                activity.mediaPlayer3};
        for (int i = 0; i < pads.length; i++) {
            pads[i].performClick();
            MediaPlayer player = players[i];
            for (Button pad : pads) {
                // The lock takes effect inside the click, before any background work runs.
                assertFalse(pad.isEnabled());
            }
            assertEquals(View.VISIBLE, activity.dudez1.getVisibility());

            await(() -> played(player));
            await(() -> activity.dudez2.getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, activity.dudez1.getVisibility());
            // Waits on pads[3] as well, because the pads come back enabled after dudez2 hides.
            await(() -> activity.dudez2.getVisibility() == View.INVISIBLE && pads[3].isEnabled());
            for (Button pad : pads) {
                assertTrue(pad.isEnabled());
            }
            // Only the clicked pad's clip starts: after button2 (i = 1), mediaPlayer2 and
            // mediaPlayer3 are still PREPARED.
            for (int j = i + 1; j < players.length; j++) {
                assertFalse(played(players[j]));
            }
        }
    }

    @Test
    public void superButtonLoopsTheFramesAndRevealsThemAfterThePositionAnimation()
            throws Exception {
        activity.SuperButton.performClick();
        AnimationDrawable frames = (AnimationDrawable) activity.animView.getBackground();
        assertFalse(frames.isOneShot());
        assertEquals(View.VISIBLE, activity.animView4.getVisibility());
        assertNotNull(activity.animView4.getAnimation());
        // The frames stay hidden until the position animation on animView4 ends.
        assertEquals(View.INVISIBLE, activity.animView.getVisibility());

        await(() -> played(activity.mediaPlayer4));
        await(() -> activity.animView.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.animView4.getVisibility());
        // The frames are still running after the reveal, as looping (not one-shot) allows.
        assertTrue(frames.isRunning());

        activity.SuperButton.performClick();
        // A second click shows animView4 again, so the sequence can start over.
        assertEquals(View.VISIBLE, activity.animView4.getVisibility());
    }
}
