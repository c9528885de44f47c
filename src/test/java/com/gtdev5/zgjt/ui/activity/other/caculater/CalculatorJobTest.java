/*
 * Four tests drive the calculator through its key views. Two check what = shows and the expression
 * record. One nulls the sound player, which the screen builds on a worker thread, and still
 * expects clear and delete to work. The last counts threads named Timer- before and after setup to
 * find the one timer the screen starts, then waits for it to end after destroy.
 */
package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Calculator (6): keys tapped in order are evaluated with precedence on "="; clear and delete work
 * before the key sounds have loaded, and the sound timer ends with the screen.
 */
public class CalculatorJobTest extends AppTestBase {

    @Test
    public void keysTwelvePlusThreeTimesFourShowTwentyFour() throws Exception {
        CaculaterActivity calculator = start(CaculaterActivity.class, new Intent().putExtra("fun_id", 6L));
        for (int key : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_add, R.id.tv_3, R.id.tv_x, R.id.tv_4, R.id.tv_equal}) {
            click(calculator, key);
        }
        shot(calculator, "calculator");
        assertEquals("24", text(calculator, R.id.tv_curent_number));
        assertEquals("12+3×4", text(calculator, R.id.tv_numberrecord));
    }

    @Test
    public void minusKeyIsTakenAndTheKeysShowWhatTheyInsert() throws Exception {
        CaculaterActivity calculator = start(CaculaterActivity.class, new Intent().putExtra("fun_id", 6L));
        // tv_c is the ÷ key and tv_b the π key, as the record and label assertions show; 7×8-6÷3
        // is 56-2, which is 54.
        for (int key : new int[]{R.id.tv_7, R.id.tv_x, R.id.tv_8, R.id.tv_reduce, R.id.tv_6, R.id.tv_c, R.id.tv_3, R.id.tv_equal}) {
            click(calculator, key);
        }
        assertEquals("54", text(calculator, R.id.tv_curent_number));
        assertEquals("7×8-6÷3", text(calculator, R.id.tv_numberrecord));
        assertEquals("π", text(calculator, R.id.tv_b));
    }

    @Test
    public void clearAndDeleteWorkBeforeTheSoundsHaveLoaded() throws Exception {
        CaculaterActivity calculator = start(CaculaterActivity.class, new Intent().putExtra("fun_id", 6L));
        // The sound player is built on a worker thread; here it is not built yet.
        Field player = CaculaterActivity.class.getDeclaredField("soundPlayer");
        player.setAccessible(true);
        // The test first waits up to about five seconds for the worker to set the field, so the
        // null written next is not overwritten by the worker later.
        for (int i = 0; i < 500 && player.get(calculator) == null; i++) {
            Thread.sleep(10);
        }
        player.set(calculator, null);
        click(calculator, R.id.tv_7);
        click(calculator, R.id.tv_8);
        // Delete removes the last digit of 78, which leaves 7.
        click(calculator, R.id.iv_delete);
        assertEquals("7", text(calculator, R.id.tv_curent_number));
        click(calculator, R.id.tv_clear);
        assertEquals("0", text(calculator, R.id.tv_curent_number));
    }

    @Test
    public void soundTimerStopsWhenTheScreenCloses() throws Exception {
        Set<Thread> before = timerThreads();
        ActivityController<CaculaterActivity> controller = Robolectric.buildActivity(CaculaterActivity.class,
                new Intent(app, CaculaterActivity.class).putExtra("fun_id", 6L)).setup();
        // idle runs anything posted during setup before the threads are counted.
        idle();
        Set<Thread> started = timerThreads();
        // java.util.Timer names its thread Timer-N, so removing the threads that existed before
        // leaves only the timers started during setup.
        started.removeAll(before);
        assertEquals(1, started.size());
        controller.pause().stop().destroy();
        Thread timer = started.iterator().next();
        // join waits at most two seconds for the timer thread to exit after destroy.
        timer.join(2000);
        assertFalse("the sound timer still runs", timer.isAlive());
    }

    /**
     * Collects every live thread whose name starts with Timer-, taken from the JVM's full thread
     * list.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                timers.add(thread);
            }
        }
        return timers;
    }
}
