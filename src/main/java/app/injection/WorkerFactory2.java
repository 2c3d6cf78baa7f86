/*
 * Contract for creating a CoroutineWorker from an Android Context and WorkManager's
 * WorkerParameters.
 */
package app.injection;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

public interface WorkerFactory2 {
	CoroutineWorker createWorker(Context context, WorkerParameters params);
}
