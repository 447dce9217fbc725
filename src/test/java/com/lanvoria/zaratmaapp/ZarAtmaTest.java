/*
 * Drives the app under Robolectric through its path: the splash opens the selection screen, the
 * selection buttons open each dice screen, and each dice screen's roll button is tapped while the
 * main looper's clock is stepped by hand. The open helper builds a fresh SelectionActivity, clicks
 * one button, and rebuilds the captured Intent as a live dice screen. The roll and
 * leaveWhileRolling helpers then work on that screen. The Before hook records every MediaPlayer
 * into players, which roll reads, so a screen must be set up after that hook and before roll runs.
 */
package com.lanvoria.zaratmaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ZarAtmaTest {

    /**
     * roll's sets are compared to this with equals, so a face never shown in 100 taps fails the
     * test; for one fair die that happens with chance about 6 × (5/6)^100, roughly 7 in 100
     * million.
     */
    private static final Set<Integer> FACES = Set.of(R.drawable.bir, R.drawable.iki, R.drawable.uc,
            R.drawable.dort, R.drawable.bes, R.drawable.alti);

    /**
     * Filled in creation order, so roll takes the last entry as the player of the screen it has
     * just been given.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void describeSong() {
        // Robolectric reads no sound file: describe raw/song to it, and keep each player made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void splashAnimatesThenOpensSelectionAfterSixSeconds() throws InterruptedException {
        // A splash that the user leaves at once (Back, or a rotation) must open nothing.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        // This splash is destroyed at once; the final assertion of this test checks that its
        // still-pending timer started nothing.
        left.pause().stop().destroy();
        long start = System.nanoTime();
        // The splash is only created, never resumed, so both the animation and the later opening
        // must come from creation alone.
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).create();
        ImageView image = splash.get().findViewById(R.id.imageViewSplash);
        assertNotNull(image.getAnimation());

        // The splash's Timer runs on its own thread: wait for it in real time.
        for (int i = 0; i < 100 && !splash.get().isFinishing(); i++) {
            Thread.sleep(100);
        }
        // The loop above polls at most 100 times 100 ms, about 10 s; a splash still not finishing
        // by then fails here.
        assertTrue(splash.get().isFinishing());
        // Time is measured from before the splash was built, so finishing seen at 6.05 s passes
        // and at 5.9 s fails.
        assertTrue(System.nanoTime() - start >= TimeUnit.SECONDS.toNanos(6));
        // getNextStartedActivity removes the Intent it returns, so each call sees the next
        // recorded start.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        // By now the left splash's timer has had more than 6 s to fire, yet it must have started
        // nothing.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void selectionOpensEachDiceScreen() {
        open(R.id.buttonTekZar, TekZarActivity.class);
        open(R.id.buttonCiftZar, CiftZarActivity.class);
    }

    @Test
    public void tekZarRollsEveryFace() {
        List<Set<Integer>> seen = roll(open(R.id.buttonTekZar, TekZarActivity.class).get(), R.id.imageViewZar);
        assertEquals(FACES, seen.get(0));
        // A second fresh screen is needed because the first one was left in the middle of the roll
        // loop.
        leaveWhileRolling(open(R.id.buttonTekZar, TekZarActivity.class), R.id.imageViewZar);
    }

    @Test
    public void ciftZarRollsEveryFaceOnBothDice() {
        List<Set<Integer>> seen = roll(open(R.id.buttonCiftZar, CiftZarActivity.class).get(),
                R.id.imageViewZarBir, R.id.imageViewZariki);
        assertEquals(FACES, seen.get(0));
        assertEquals(FACES, seen.get(1));
        leaveWhileRolling(open(R.id.buttonCiftZar, CiftZarActivity.class),
                R.id.imageViewZarBir, R.id.imageViewZariki);
    }

    /** Taps a button of the selection screen and opens the dice screen that it starts. */
    private <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        selection.findViewById(buttonId).performClick();
        Intent intent = shadowOf(selection).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built from that Intent; setup runs
        // create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps buttonZarAt and leaves the screen at once: the dialog closes and no die is rolled. */
    private void leaveWhileRolling(ActivityController<?> screen, int... dice) {
        screen.get().findViewById(R.id.buttonZarAt).performClick();
        // Since the screen was just built, the latest dialog is the one this tap showed.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        // Destroying the screen must have dismissed the dialog, or it would outlive its activity.
        assertFalse(dialog.isShowing());
        // The clock is run past the 1.5 s delay; if a pending roll step still ran, a die would
        // turn visible and the check below would fail.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        for (int die : dice) {
            assertEquals(View.INVISIBLE, screen.get().findViewById(die).getVisibility());
        }
    }

    /**
     * Taps buttonZarAt 100 times: each tap shows the dialog and plays the song, and 1.5 s later the
     * dialog is gone and every die shows a face. Returns the faces seen on each die.
     */
    private List<Set<Integer>> roll(Activity screen, int... dice) {
        // The layout's ad slot must inflate as AdView for the screen to build at all.
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        MediaPlayer ses = players.get(players.size() - 1);
        List<Set<Integer>> seen = new ArrayList<>();
        for (int die : dice) {
            seen.add(new HashSet<>());
        }
        for (int tap = 0; tap < 100; tap++) {
            screen.findViewById(R.id.buttonZarAt).performClick();
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Bekleyiniz..", shadowOf(dialog).getTitle());
            assertTrue(ses.isPlaying());

            // At 1499 ms the delayed step must not have run yet, so the dialog still shows.
            ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
            assertTrue(dialog.isShowing());
            // This last millisecond reaches 1500 ms, which must run the step that hides the dialog
            // and shows the faces.
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertFalse(dialog.isShowing());
            for (int i = 0; i < dice.length; i++) {
                ImageView die = screen.findViewById(dice[i]);
                assertEquals(View.VISIBLE, die.getVisibility());
                // getCreatedFromResId gives the drawable resource set on the die, which is then
                // matched against FACES.
                seen.get(i).add(shadowOf(die.getDrawable()).getCreatedFromResId());
            }
        }
        return seen;
    }
}
