/*
 * Fragment for an OTP failure screen: it binds a title, subtitle, failure animation and button
 * into OtpErrorBinding, refreshes their theme and attaches the button's click listener.
 * onThemeChanged and setupListeners need the binding from createBinding and throw
 * MissingBindingException without it. injectDependencies fills navigator and coordinator from the
 * SDK graph when one exists.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cart.actions.ClickListener;

import com.airbnb.lottie.LottieAnimationView;

import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class OtpErrorFragment extends BaseBindingFragment2<OtpErrorViewModel, OtpErrorBinding> {

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.spay_layout_otp_error, null, false);
        // id names the lookup in progress, so a missing animation view yields a message with
        // R.id.spay_sloe_lottie_failure.
        int id = R.id.spay_sloe_actv_subtitle;
        SPayTextView subtitle = (SPayTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = R.id.spay_sloe_actv_title;
            SPayTextView title = (SPayTextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Cast before the later lookups, so a root of another type fails with
                // ClassCastException instead of the missing-view message.
                ConstraintLayout root = (ConstraintLayout) rootView;
                id = R.id.spay_sloe_lottie_failure;
                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (lottieView != null) {
                    id = R.id.spay_sloe_mb_to_payment_methods_button;
                    SPayMaterialButton body = (SPayMaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (body != null) {
                        return new OtpErrorBinding(root, subtitle, title, body);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onThemeChanged() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        OtpErrorBinding binding = (OtpErrorBinding) b;
        // The animation view gets no theme call; only the text views and the button are refreshed.
        binding.title.onThemeChanged();
        binding.subtitle.onThemeChanged();
        binding.paymentMethodsButton.onThemeChanged();
    }

    @Override
    public final Class getViewModelClass() {
        return OtpErrorViewModel.class;
    }

    @Override
    public final void injectDependencies() {
        DependencyGraph dependencyGraph = SdkComponentHolder.dependencyGraph;
        // With no graph, both fields stay unchanged and no error is raised.
        if (dependencyGraph != null) {
            SdkComponent sdkComponent = dependencyGraph.component;
            this.navigator = (CardSink) sdkComponent.apiClientProvider.get();
            this.coordinator = (SPayDataContract) sdkComponent.tokenProvider.get();
        }
    }

    @Override
    public final void setupListeners() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        OtpErrorBinding binding = (OtpErrorBinding) b;
        // The listener holds this fragment, and its tag 28 is passed through unchanged.
        binding.paymentMethodsButton.setOnClickListener(new ClickListener(this, 28));
    }
}
