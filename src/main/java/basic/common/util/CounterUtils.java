/*
 * Verification code countdown button: disables the TextView, shows the remaining seconds each
 * second, then restores the original text and re-enables it.
 */
package basic.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中显示剩余秒数且不可点，结束后恢复原文字
 */
public class CounterUtils {
    private final int seconds;
    private final TextView textView;
    private final String text;

    public CounterUtils(int seconds, TextView textView, String text) {
        this.seconds = seconds;
        this.textView = textView;
        this.text = text;
    }

    public void startCounter() {
        textView.setEnabled(false);
        // The total is in milliseconds with a one-second tick; the long multiply keeps a large
        // seconds value from overflowing int.
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59001 ms left shows 60s, and 1 ms left shows 1s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }
}
