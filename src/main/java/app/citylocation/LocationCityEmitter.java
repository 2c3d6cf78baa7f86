/*
 * Collects flow values for the city-guess screen, with the behaviour picked by kind. Kind 0
 * receives Resource values holding a guessed city. From each status it updates the loading flag
 * and then the guess labels and buttons, the failure view or an error dialog. Any other kind
 * receives Unit, schedules a one-off telemetry upload through WorkManager and then replaces this
 * screen with the navigation screen.
 */
package app.citylocation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.Button;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cyroren.pz.databinding.ActivityCityGuessBinding;
import app.dispatch.ActionDispatcher;
import app.ui.UiUtils;

import com.cyroren.pz.repository.workers.TelemetryWorker;
import com.cyroren.pz.ui.city_guess.LocationCityActivity;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import com.cyroren.pz.valueobject.City;
import com.cyroren.pz.valueobject.Resource;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationCityEmitter implements FlowCollector {
    /**
     * 0 handles Resource emissions; any other value handles the Unit emission that leaves the
     * screen.
     */
    public final int kind;
    public final LocationCityActivity activity;

    public LocationCityEmitter(LocationCityActivity locationCityActivity, int kind) {
        this.kind = kind;
        this.activity = locationCityActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        final LocationCityActivity locationCityActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                KProperty[] kPropertyArr = LocationCityActivity.bindingProperties;
                // A null emission is ignored and leaves the screen unchanged.
                if (resource != null) {
                    // The loading flag follows every non-null emission, whatever its status.
                    locationCityActivity.setLoading(resource.isLoading());
                    locationCityActivity.getViewBinding();
                    switch (resource.getStatus()) {
                        // Nothing beyond the loading flag is needed while loading.
                        case LOADING:
                            break;
                        case SUCCESS:
                            // A successful result with no city falls through to showGuessFailed
                            // below.
                            if (resource.getData() != null) {
                                City city = (City) resource.getData();
                                ActivityCityGuessBinding binding2 = locationCityActivity.getViewBinding();
                                TextView titleText = binding2.guessLabel;
                                // The label and button texts are string literals set here, not
                                // resources.
                                titleText.setText("Ваш город");
                                TextView messageText = binding2.guessedCityName;
                                messageText.setText(city.getName());
                                Button secondaryButton = binding2.buttonBottom;
                                secondaryButton.setText("Подтвердить");
                                Button primaryButton = binding2.buttonTop;
                                primaryButton.setText("Выбрать другой город");
                                // The views are shown only after all their texts are set.
                                titleText.setVisibility(View.VISIBLE);
                                messageText.setVisibility(View.VISIBLE);
                                secondaryButton.setVisibility(View.VISIBLE);
                                primaryButton.setVisibility(View.VISIBLE);
                                break;
                            }
                            locationCityActivity.showGuessFailed();
                            break;
                        case ERROR: {
                            Throwable error = resource.getError();
                            // An error status without a Throwable shows nothing.
                            if (error != null) {
                                // The dispatcher built with the activity and code 15 is passed as
                                // the dialog's callback.
                                UiUtils.showErrorDialogWithCallback(error, locationCityActivity, (kotlin.jvm.functions.Function1) new ActionDispatcher(locationCityActivity, 15));
                            }
                            break;
                        }
                        default:
                            // Any status outside the three handled ones throws, as an exhaustive
                            // when would.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                KProperty[] kPropertyArr2 = LocationCityActivity.bindingProperties;
                // The upload runs only on a connected network, and retries back off exponentially
                // starting from one second.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TelemetryWorker.class).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.SECONDS).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
                // Under KEEP, if unfinished unique work named TelemetryWorker already exists, this
                // request is dropped, so repeated emissions do not stack uploads.
                WorkManager.Companion.getInstance(locationCityActivity).enqueueUniqueWork("TelemetryWorker", ExistingWorkPolicy.KEEP, workRequest);
                // Copying the current intent carries its action, data and extras to the navigation
                // screen; only the target class and the flags are replaced.
                Intent intent = new Intent(locationCityActivity.getIntent());
                intent.setClass(locationCityActivity, NavigationActivity.class);
                // CLEAR_TOP clears activities above an existing navigation instance instead of
                // stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                locationCityActivity.startActivity(intent);
                // Finishing removes this screen, so Back does not return to it.
                locationCityActivity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
