/*
 * Handles four reminder-editor events chosen by action: finishing, closing, asking to remove the
 * reminder and adding a reminder time. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. invokeSuspend branches on action and works only through the fragment: its
 * arguments, close(), its reminder's times list, and the times adapter, which is refreshed after
 * each change to that list.
 */
package app.reminder;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.bookmarks.DialogButtonListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.ReminderTimes;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;

public final class ReminderEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // 0: finish editing, 1: close, 2: confirm removal, other: add a time
    public final int action;
    public final ReminderEditFragment fragment;

    public ReminderEditCoroutine(ReminderEditFragment reminderEditFragment, Continuation continuation2, int i) {
        super(2, continuation2);
        this.action = i;
        this.fragment = reminderEditFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.action) {
            case 0:
            case 1:
                // Actions 0 and 1 expect a Boolean argument and all others expect Unit; the value
                // itself is never read, so only the cast can fail.
                return ((ReminderEditCoroutine) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReminderEditCoroutine) create((Unit) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Any action outside 0 to 2 is folded into 3, so every value the switch sends to its
        // default branch still reaches it.
        int next = this.action == 0 || this.action == 1 || this.action == 2 ? this.action : 3;
        return new ReminderEditCoroutine(this.fragment, continuation2, next);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (this.action) {
            case 0: {
                Bundle bundle = this.fragment.getArguments();
                // The result is posted only when arguments exist and arg_mode is 0; in any other
                // mode, or with no arguments, the fragment just closes.
                if (bundle != null && bundle.getInt("arg_mode") == 0) {
                    FragmentKt.setFragmentResult(this.fragment, "reminder_edit_request_key", BundleKt.bundleOf());
                }
                this.fragment.close();
                return Unit.INSTANCE;
            }
            case 1:
                this.fragment.close();
                return Unit.INSTANCE;
            case 2: {
                // Nothing is removed here. Removal happens only when the positive button runs
                // ReminderDialogClickListener.
                AlertDialog.Builder title = new MaterialAlertDialogBuilder(this.fragment.requireContext(), R.style.DialogTheme)
                        .setMessage((CharSequence) this.fragment.getString(R.string.text_remove_reminder_item));
                // Only the positive button gets the fragment; the negative listener is given
                // nothing but the value 10.
                ReminderEditFragment fragment = this.fragment;
                title
                        .setPositiveButton(R.string.button_yes, new ReminderDialogClickListener(fragment, 1))
                        .setNegativeButton(R.string.button_no, new DialogButtonListener(10))
                        .create()
                        .show();
                return Unit.INSTANCE;
            }
            default: {
                ArrayList arrayList;
                // The list is copied with toMutableList, so the reminder's own list stays
                // unchanged until setTimes replaces it below.
                List times = this.fragment.getReminder().getTimes();
                if (times != null) {
                    arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) times);
                } else {
                    arrayList = new ArrayList();
                }
                if (arrayList.isEmpty()) {
                    // first time defaults to 07:00 (seconds of the day)
                    arrayList.add(new ReminderTimes(25200, ""));
                } else {
                    Iterator i = arrayList.iterator();
                    if (!i.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // Takes the largest time, not the last one, so the new entry goes after the
                    // latest time whatever the list order.
                    int latest = ((ReminderTimes) i.next()).getTime();
                    while (i.hasNext()) {
                        int current = ((ReminderTimes) i.next()).getTime();
                        if (latest < current) {
                            latest = current;
                        }
                    }
                    // Example: a latest time of 79200 (22:00) gives 82800, which is below 86400,
                    // so 23:00 is added. A latest time of 84000 gives 87600 and nothing is added,
                    // yet the unchanged copy is still stored and submitted.
                    int next = latest + 3600;

                    // add one hour after the latest time only while it stays within the day
                    if (next < 86400) {
                        Iterator iterator = arrayList.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        int latestTime = ((ReminderTimes) iterator.next()).getTime();
                        while (iterator.hasNext()) {
                            int currentTime = ((ReminderTimes) iterator.next()).getTime();
                            if (latestTime < currentTime) {
                                latestTime = currentTime;
                            }
                        }
                        int newTime = latestTime + 3600;
                        arrayList.add(new ReminderTimes(newTime, ""));
                    }
                }
                // setTimes runs before submitList so the adapter gets the list the reminder now
                // holds.
                this.fragment.getReminder().setTimes(arrayList);
                this.fragment.getTimesAdapter().submitList(this.fragment.getReminder().getTimes(), null);
                return Unit.INSTANCE;
            }
        }
    }
}
