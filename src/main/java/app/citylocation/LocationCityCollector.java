/*
 * Runs one of two coroutine bodies for the city-guess screen, each choosing an action from the
 * city held in the view model's sort state. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. Neither body suspends, so each call ends at once after possibly
 * launching other work. Kind 0 opens the city chooser when no city is known and otherwise starts a
 * task for that city. The other kind does the reverse: with no city it launches a lifecycle-bound
 * coroutine, and otherwise it opens the chooser.
 */
package app.citylocation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.availability.MultiStepTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.cyroren.pz.ui.city_guess.LocationCityActivity;
import com.cyroren.pz.valueobject.City;
import com.cyroren.pz.valueobject.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class LocationCityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and copied into every instance made by create; 0 selects the first body
     * and any other value selects the second.
     */
    public final int kind;
    public final LocationCityActivity activity;

    public LocationCityCollector(LocationCityActivity locationCityActivity, Continuation continuation, int kind) {
        // Arity 2 matches Function2: the Unit argument plus the continuation.
        super(2, continuation);
        this.kind = kind;
        this.activity = locationCityActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance bound to the given continuation. Any non-zero kind
        // becomes 1, which behaves the same because every switch sends non-zero values to default.
        switch (this.kind) {
            case 0:
                return new LocationCityCollector(this.activity, continuation, 0);
            default:
                return new LocationCityCollector(this.activity, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be Unit or the cast throws ClassCastException; the
                // result is Unit.INSTANCE because no body suspends.
                return ((LocationCityCollector) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LocationCityCollector) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        LocationCityActivity locationCityActivity = this.activity;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any state is read.
                ResultKt.throwOnFailure(obj);
                KProperty[] kPropertyArr = LocationCityActivity.bindingProperties;
                Resource resource = (Resource) locationCityActivity.getViewModel().getSortState().getValue();
                // A null resource and a resource with null data both count as no city.
                City city = resource != null ? (City) resource.getData() : null;
                if (city == null) {
                    locationCityActivity.openCityChooser();
                } else {
                    // The state is read a second time, and the task starts only if it still holds
                    // a city.
                    Resource resource2 = (Resource) locationCityActivity.getViewModel().getSortState().getValue();
                    if (resource2 != null) {
                        City city2 = (City) resource2.getData();
                        if (city2 != null) {
                            CityGuessViewModel viewModel = locationCityActivity.getViewModel();
                            viewModel.getClass();
                            // Fire-and-forget: the task runs in the view model's scope, and this
                            // body returns without waiting for it.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStepTask(25, null, viewModel, city2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                KProperty[] kPropertyArr2 = LocationCityActivity.bindingProperties;
                Resource resource3 = (Resource) locationCityActivity.getViewModel().getSortState().getValue();
                City city3 = resource3 != null ? (City) resource3.getData() : null;
                if (city3 == null) {
                    // No city yet: launch in the activity's lifecycle scope, passing
                    // Lifecycle.State.STARTED to the coroutine along with the activity.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(locationCityActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationStateCoroutine(locationCityActivity, Lifecycle.State.STARTED, null, locationCityActivity));
                } else {
                    locationCityActivity.openCityChooser();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
