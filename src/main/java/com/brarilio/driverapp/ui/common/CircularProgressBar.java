/*
 * Shows a countdown as a circular progress bar with a number in its centre, or a fixed text
 * instead. start() settles totalSeconds and remainingSeconds and passes them to startTimer.
 * startTimer's CountDownTimer updates the bar and text once a second and calls the finish
 * listener's onConfirm at zero. showText switches the view into fixed-text mode, after which
 * start() does nothing.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineCallback;

public class CircularProgressBar extends RelativeLayout {

    private boolean formatWithMinutes;
    private CountDownTimer countDownTimer;

    private ProgressBar progressBar;
    private TextView numberText;

    /**
     * Either value may be left null before start(); the missing one is copied from the other.
     */
    private Integer totalSeconds;
    private Integer remainingSeconds;

    /**
     * Set by showText and never cleared, so it blocks every later start().
     */
    private boolean hasCustomText;

    private AcceptDeclineCallback countDownFinishListener;

    public CircularProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void setRemainingSeconds(Integer remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressBar.setProgressDrawable(progressDrawable);
    }

    /**
     * The value goes straight to setTextColor, so it is used as a colour value, not looked up as a
     * resource.
     */
    public void setProgressNumberColor(int resourceId) {
        this.numberText.setTextColor(resourceId);
    }

    public void setProgressNumberSize(int size) {
        this.numberText.setTextSize(size);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_down_circle, this);

        progressBar = view.findViewById(R.id.progress_bar);
        numberText = view.findViewById(R.id.progress_number);
    }

    private String formatTime(int mins, int seconds) {
        return getContext().getString(R.string.date_time_format_timer_mins_seconds, mins, seconds);
    }

    private void startTimer(int maxTime, int runFor) {
        // The bar's maximum is the total while progress is the seconds left, so 60 of 90 seconds
        // starts the bar about two thirds full, and it empties as time passes.
        progressBar.setMax(maxTime);

        // Any running timer is cancelled first so only one countdown drives the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(runFor * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division; 89,400 ms left gives 89, shown as 1 minute
                // 29 seconds in minutes format.
                int seconds = (int) millisUntilFinished / 1000;
                progressBar.setProgress(seconds);

                if (formatWithMinutes) {
                    int mins = seconds / 60;
                    int secs = seconds % 60;
                    String timeFormatted = formatTime(mins, secs);
                    numberText.setText(timeFormatted);
                } else {
                    numberText.setText(String.valueOf(seconds));
                }
            }

            @Override
            public void onFinish() {
                // The end state always uses the minutes format, even when formatWithMinutes is
                // false.
                String timeFormatted = formatTime(0, 0);
                numberText.setText(timeFormatted);
                progressBar.setProgress(0);

                if (countDownFinishListener != null) {
                    countDownFinishListener.onConfirm();
                }
            }
        };

        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void start() {
        if (hasCustomText) {
            return;
        }

        if (totalSeconds == null && remainingSeconds == null) {
            throw new IllegalStateException("Total seconds or remaining seconds must be defined");
        }

        // A total of 30 with no remaining value runs the full 30 seconds; a remaining value of 20
        // with no total treats 20 as the total too.
        if (remainingSeconds == null) {
            remainingSeconds = totalSeconds;
        } else if (totalSeconds == null) {
            totalSeconds = remainingSeconds;
        }

        if (remainingSeconds > totalSeconds) {
            throw new IllegalStateException("Total seconds must be greater than remaining seconds");
        }

        startTimer(totalSeconds, remainingSeconds);
    }

    public void setFormatWithMinutes(boolean formatWithMinutes) {
        this.formatWithMinutes = formatWithMinutes;
    }

    public void setOnCountDownFinishListener(AcceptDeclineCallback listener) {
        this.countDownFinishListener = listener;
    }

    /**
     * Progress is set to value and the maximum to 100, with secondary progress filling the whole
     * bar.
     */
    public void showText(String text, int value) {
        hasCustomText = true;
        numberText.setText(text);
        progressBar.setProgress(value);
        progressBar.setMax(100);
        progressBar.setSecondaryProgress(100);
    }
}
