/*
 * Reports a call direction as the PhoneCallDirection metric. It combines the current AudioManager
 * mode with two fields, callDirection and lastCallTime, which both the date callbacks and
 * readValue write. startListening registers a PhoneStateReceiver for phone-state broadcasts,
 * stopListening unregisters it, and finalize calls stopListening as a last resort. readValue
 * returns 0 when no call is active and the last active one is more than 15 minutes past; otherwise
 * it returns the active status or the remembered direction.
 */
package app.device;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class PhoneCallTracker extends ValueSource implements StateListener, DateListener {

    /**
     * 15 minutes, that is 900,000 ms.
     */
    public static final long CALL_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15);

    public Date lastCallTime;

    public PhoneStateReceiver phoneStateReceiver;

    /**
     * 0 means no known direction; nothing in this class sets it back to 0 once the callbacks or a
     * nonzero result have changed it.
     */
    public int callDirection = 0;

    public final Context context;

    public PhoneCallTracker(Context context) {
        super(MetricType.PhoneCallDirection);
        this.context = context;
    }

    @Override
    public final void startListening() {
        // Without READ_PHONE_STATE nothing is registered, and the call returns silently.
        if (!DataStore2.hasPermission(context, "android.permission.READ_PHONE_STATE"))
            return;

        // Any existing receiver is unregistered first, so at most one is registered at a time.
        if (phoneStateReceiver != null) {
            stopListening();
        }
        phoneStateReceiver = new PhoneStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        context.registerReceiver(phoneStateReceiver, filter);
    }

    @Override
    public final void stopListening() {
        if (phoneStateReceiver != null) {
            context.unregisterReceiver(phoneStateReceiver);
        }
        // Clearing the field makes a second stopListening call skip unregisterReceiver.
        phoneStateReceiver = null;
    }

    @Override
    public final Serializable readValue() {
        int mode;
        final int result;
        final AudioManager audio = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);
        if (audio == null) {
            // Without an audio service, MODE_INVALID falls to the default case and yields status
            // 0.
            mode = AudioManager.MODE_INVALID;
        } else {
            mode = audio.getMode();
        }

        // Status of current call.
        final int status;

        switch (mode) {
            case AudioManager.MODE_RINGTONE:
                status = 1;
                break;
            case AudioManager.MODE_CALL_SCREENING:
            case AudioManager.MODE_CALL_REDIRECT:
            case AudioManager.MODE_COMMUNICATION_REDIRECT:
            case AudioManager.MODE_IN_CALL:
            case AudioManager.MODE_IN_COMMUNICATION:
                // During a call, the remembered direction is used only when READ_PHONE_STATE is
                // granted and the direction is nonzero; otherwise the status is 1.
                status = DataStore2.hasPermission(context, "android.permission.READ_PHONE_STATE") && callDirection != 0 ? callDirection : 1;
                break;
            default:
                status = 0;
                break;
        }

        // If a call is in active status, we update the last call time.
        if (status != 0) {
            // Using the current time restarts the 15-minute window checked in the else branch.
            lastCallTime = new Date();
            result = status;
        } else {
            // If the latest active call was less than 15 minutes ago, or its time is unknown,
            // we use the call direction value. Otherwise, we use zero direction.
            result = lastCallTime != null && lastCallTime.getTime() + CALL_TIMEOUT_MILLIS < System.currentTimeMillis() ? 0 : callDirection;
        }

        // Save current direction for later reads
        if (result != 0) {
            // A zero result leaves callDirection untouched, so a later read within the window
            // still returns it.
            callDirection = result;
        }
        // Example: with no call active and lastCallTime 20 minutes ago, 20 is beyond the 15-minute
        // window and the result is 0; at 10 minutes ago, the stored callDirection is returned.
        return result;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            // The finally block runs super.finalize even if unregistering the receiver throws.
            stopListening();
        } finally {
            super.finalize();
        }
    }

    @Override
    public final void onStartDate(Date startDate) {
        // Each callback stamps lastCallTime with its date; onStartDate and onRangeCleared set
        // direction 2, and the others set 1.
        lastCallTime = startDate;
        callDirection = 2;
    }

    @Override
    public final void onEndDate(Date endDate) {
        lastCallTime = endDate;
        callDirection = 1;
    }

    @Override
    public final void onRangeSelected(Date startDate, Date endDate) {
        lastCallTime = endDate;
        callDirection = 1;
    }

    @Override
    public final void onRangeCleared(Date startDate, Date endDate) {
        // Unlike onRangeSelected, this sets direction 2, still using the range's end date.
        lastCallTime = endDate;
        callDirection = 2;
    }

    @Override
    public final void onDayChange(Date date) {
        lastCallTime = date;
        callDirection = 1;
    }

    @Override
    public final void onWeekChange(Date date) {
        lastCallTime = date;
        callDirection = 1;
    }
}
