/*
 * Wraps the platform countdown timer, passing each tick's remaining milliseconds to an optional
 * callback and running a required action at the end.
 */
package app.payment

import android.os.CountDownTimer

class OrderCountDownTimer(
    millis: Long,
    countDown: Long,
    private val ticker: ((Long) -> Unit)?,
    private val onFinishTimerAction: () -> Unit,
) : CountDownTimer(millis, countDown) {
    override fun onTick(millisUntilFinished: Long) {
        ticker?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinishTimerAction()
    }
}
