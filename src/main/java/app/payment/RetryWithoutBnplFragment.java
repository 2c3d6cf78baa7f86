/*
 * Retry-without-BNPL screen: it inflates its layout into a RetryWithoutBnplBinding, forwards theme
 * changes to the title, subtitle and both buttons, takes navigator and coordinator from the SDK
 * dependency graph, and attaches click listeners to the pay and leave buttons. onThemeChanged and
 * setupListeners throw MissingBindingException when the binding is null, so they must run after
 * the binding exists.
 */
package app.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class RetryWithoutBnplFragment extends BaseBindingFragment2<RetryWithoutBnplViewModel, RetryWithoutBnplBinding> {
    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.spay_layout_retry_without_bnpl, null, false);
        // i is set before every lookup, so the exception below names the first missing ID; e.g. an
        // absent title view reports spay_lrwb_actv_title.
        int i = R.id.spay_lrwb_actv_subtitle;
        SPayTextView subtitleView = (SPayTextView) ViewBindings.findChildViewById(inflate, i);
        if (subtitleView != null) {
            i = R.id.spay_lrwb_actv_title;
            SPayTextView payTextView = (SPayTextView) ViewBindings.findChildViewById(inflate, i);
            if (payTextView != null) {
                i = R.id.spay_lrwb_lottie_failure;
                // The Lottie view must exist but is not passed to the binding.
                if ((LottieAnimationView) ViewBindings.findChildViewById(inflate, i) != null) {
                    i = R.id.spay_lrwb_mb_leave;
                    SPayMaterialButton sPayMaterialButton = (SPayMaterialButton) ViewBindings.findChildViewById(inflate, i);
                    if (sPayMaterialButton != null) {
                        i = R.id.spay_lrwb_mb_pay;
                        SPayMaterialButton payMaterialButton = (SPayMaterialButton) ViewBindings.findChildViewById(inflate, i);
                        if (payMaterialButton != null) {
                            // The root is cast to ConstraintLayout; the remaining arguments follow
                            // subtitle, title, leave button, pay button order.
                            return new RetryWithoutBnplBinding((ConstraintLayout) inflate, subtitleView, payTextView, sPayMaterialButton, payMaterialButton);
                        }
                    }
                }
            }
        }
        // Any missing child lands here; getResourceName turns the last tried ID into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onThemeChanged() {
        ViewBinding binding = this.binding;
        if (binding == null) {
            throw MissingBindingException.INSTANCE;
        }
        RetryWithoutBnplBinding retryWithoutBnplBinding = (RetryWithoutBnplBinding) binding;
        // Only these four views are refreshed; the Lottie animation is left untouched.
        retryWithoutBnplBinding.titleView.onThemeChanged();
        retryWithoutBnplBinding.subtitleView.onThemeChanged();
        retryWithoutBnplBinding.leaveButton.onThemeChanged();
        retryWithoutBnplBinding.payButton.onThemeChanged();
    }

    @Override
    public final Class<RetryWithoutBnplViewModel> getViewModelClass() {
        return RetryWithoutBnplViewModel.class;
    }

    @Override
    public final void injectDependencies() {
        // With no dependency graph, injection is skipped and navigator and coordinator keep
        // whatever values they had.
        DependencyGraph dependencyGraph = SdkComponentHolder.dependencyGraph;
        if (dependencyGraph != null) {
            SdkComponent sdkComponent = dependencyGraph.component;
            // Provider results are cast to CardSink and PaymentSdkSettings; another runtime type
            // would throw ClassCastException here.
            this.navigator = (CardSink) sdkComponent.apiClientProvider.get();
            this.coordinator = (PaymentSdkSettings) sdkComponent.tokenProvider.get();
        }
    }

    @Override
    public final void setupListeners() {
        ViewBinding binding = this.binding;
        if (binding == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((RetryWithoutBnplBinding) binding).payButton.setOnClickListener(new TouchButtonClickListener(this, 0));
        // The pay button took TouchButtonClickListener index 0; the binding is checked again
        // before the leave button gets index 1.
        ViewBinding binding1 = this.binding;
        if (binding1 == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((RetryWithoutBnplBinding) binding1).leaveButton.setOnClickListener(new TouchButtonClickListener(this, 1));
    }
}
