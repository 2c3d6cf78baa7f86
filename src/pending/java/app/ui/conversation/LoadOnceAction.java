/*
 * Runs one of two actions on a DataViewModel. Kind 0 starts the initial load in the view model's
 * scope on the IO dispatcher; any other kind calls reload.
 */
package app.ui.conversation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.conversation.DataViewModel;
import app.conversation.ListViewModelLoadJob;
import kotlin.jvm.functions.Function0;

public final class LoadOnceAction implements Function0 {

    public final int kind;

    public final DataViewModel viewModel;

    public LoadOnceAction(DataViewModel dataViewModel, int i) {
        this.kind = i;
        this.viewModel = dataViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DataViewModel listViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Starts the load only once per view model.
                if (!listViewModel.loadStarted) {
                    listViewModel.loadStarted = true;
                    // The job is tied to viewModelScope, so it is cancelled when the view model is
                    // cleared. CoroutineStart.DEFAULT schedules it immediately.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ListViewModelLoadJob(listViewModel, null, 0));
                }
                return Unit.INSTANCE;
            default:
                listViewModel.reload();
                return Unit.INSTANCE;
        }
    }
}
