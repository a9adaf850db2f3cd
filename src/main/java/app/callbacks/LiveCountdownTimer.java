/*
 * Counts down on SingleMatchScreen's timer text once per second to a fixed end time, then switches
 * the text to a blinking red "LIVE" label. Each tick reads the wall clock rather than the
 * millisUntilFinished value it is given, so the shown time follows endTimeMillis. Both onFinish
 * and a tick that finds the end time passed apply the same animation and styling.
 */
package app.callbacks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens.SingleMatchScreen;

import java.util.Calendar;

public final class LiveCountdownTimer extends CountDownTimer {
    public final long endTimeMillis;
    public final SingleMatchScreen screen;

    /**
     * millisInFuture sets how long the base timer runs, while endTimeMillis is the absolute
     * wall-clock time shown as the target; ticks are 1000 ms apart.
     */
    public LiveCountdownTimer(final SingleMatchScreen screen, final long millisInFuture, final long endTimeMillis) {
        super(millisInFuture, 1000L);
        this.screen = screen;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final void onFinish() {
        // Alpha goes from 0 to 1 over 300 ms and reverses, repeating with no end.
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300L);
        animation.setStartOffset(20L);
        // The text fades in and out without end.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        screen.binding.timerText.startAnimation(animation);
        screen.binding.timerText.setBackgroundColor(Color.RED);
        screen.binding.timerText.setText("🔴 LIVE");
        screen.binding.timerText.setTextColor(Color.WHITE);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // The remaining time is measured against the current clock on every tick, so a clock
        // change shifts the display.
        final long now = Calendar.getInstance().getTimeInMillis();
        final long remaining = this.endTimeMillis - now;
        // Whole days are dropped. For example, remaining = 90061000 ms gives withinDay 3661000,
        // hours 1, withinHour 61000, minutes 1 and seconds 1, shown as "TIME LEFT: 01:01:01".
        final long withinDay = remaining - remaining / 86400000L * 86400000L;
        final long hours = withinDay / 3600000L;
        final long withinHour = withinDay - 3600000L * hours;
        final long minutes = withinHour / 60000L;
        final long seconds = (withinHour - 60000L * minutes) / 1000L;
        // Once the end time has passed, truncating division makes the parts zero or negative.
        // Remaining -500 ms still gives seconds 0, while -1500 ms gives seconds -1 and switches to
        // live.
        if (seconds <= -1L) {
            // Stops the timer stored on the screen, so no further ticks rewrite the text.
            screen.countdownTimer.cancel();
            final Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300L);
            animation.setStartOffset(20L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            screen.binding.timerText.startAnimation(animation);
            screen.binding.timerText.setBackgroundColor(Color.RED);
            screen.binding.timerText.setText("🔴 LIVE");
            screen.binding.timerText.setTextColor(Color.WHITE);
        }
        else {
            screen.binding.timerText.setText("TIME LEFT: " + String.format("%02d", Long.valueOf(hours)) + ":"
                    + String.format("%02d", Long.valueOf(minutes)) + ":" + String.format("%02d", Long.valueOf(seconds)));
        }
    }
}
