/*
 * Click listener for PayBonusesErrorFragment whose behaviour depends on index: a nonzero index
 * sends ClickEvent into the view model's reducer, while index 0 launches an AuthSuspendBlock
 * coroutine in the view model scope. The view model is fetched from the fragment on each click.
 */
package app.payment;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import auth.AuthSuspendBlock;

public final class PayBonusesClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final PayBonusesErrorFragment owner;

    public PayBonusesClickListener(PayBonusesErrorFragment errorFragment, int i) {
        this.index = i;
        this.owner = errorFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.index != 0) {
            PayBonusesViewModel payBonusesViewModel = (PayBonusesViewModel) this.owner.getViewModel();
            PaymentModeConstants mode = PaymentModeConstants.PRIMARY;
            // PRIMARY compared with itself is true, so this path sends the click and the SECONDARY
            // branch below is not reached.
            if (mode.equals(mode)) {
                SPaySdkReducer sPaySdkReducer = payBonusesViewModel.reducer;
                ClickEvent clickEvent = ClickEvent.INSTANCE;
                ((ResultChannel) sPaySdkReducer).send(clickEvent);
            } else if (mode.equals(PaymentModeConstants.SECONDARY)) {
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(payBonusesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthSuspendBlock(payBonusesViewModel, null, 11));
            }
        } else {
            PayBonusesViewModel payBonusesViewModel2 = (PayBonusesViewModel) this.owner.getViewModel();
            PaymentModeConstants mode2 = PaymentModeConstants.SECONDARY;
            // SECONDARY is checked against PRIMARY first; if they differ, the self-comparison
            // below holds and the auth block is launched.
            if (mode2.equals(PaymentModeConstants.PRIMARY)) {
                SPaySdkReducer sPaySdkReducer2 = payBonusesViewModel2.reducer;
                ClickEvent clickEvent2 = ClickEvent.INSTANCE;
                ((ResultChannel) sPaySdkReducer2).send(clickEvent2);
            } else if (mode2.equals(mode2)) {
                // launch returns at once; the block, given the view model, null and code 11, runs
                // in viewModelScope and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(payBonusesViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthSuspendBlock(payBonusesViewModel2, null, 11));
            }
        }
    }
}
