/*
 * Fragment that inflates a layout with a title, subtitle, close icon and login and change-user
 * buttons into a DivaricationBinding, then wires clicks, theme refresh and view model state.
 * createBinding supplies the binding the base fragment stores in binding. onThemeChanged and
 * observeData throw MissingBindingException while that field is null. injectDependencies fills
 * navigator and coordinator from the SDK graph, and setupViews collects SPayViewModel state on the
 * lifecycle scope.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spay.sdk.R;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

public final class DivaricationFragment extends BaseBindingFragment2<SPayViewModel, DivaricationBinding> {

    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root.
        View layout = inflater.inflate(R.layout.spay_layout_divarication, null, false);
        // btnId is reassigned before each lookup, so when one returns null the chain falls through
        // with btnId naming that view; a missing title leaves R.id.spay_actv_title for the
        // message.
        int btnId = R.id.spay_actv_subtitle;
        SPayTextView actvSubtitle = (SPayTextView) ViewBindings.findChildViewById(layout, btnId);
        if (actvSubtitle != null) {
            btnId = R.id.spay_actv_title;
            SPayTextView actvTitle = (SPayTextView) ViewBindings.findChildViewById(layout, btnId);
            if (actvTitle != null) {
                btnId = R.id.spay_iv_close_btn;
                AppCompatImageView ivCloseBtn = (AppCompatImageView) ViewBindings.findChildViewById(layout, btnId);
                if (ivCloseBtn != null) {
                    btnId = R.id.spay_mb_change_user;
                    SPayMaterialButton btnChangeUser = (SPayMaterialButton) ViewBindings.findChildViewById(layout, btnId);
                    if (btnChangeUser != null) {
                        btnId = R.id.spay_mb_login;
                        SPayMaterialButton btnLogin = (SPayMaterialButton) ViewBindings.findChildViewById(layout, btnId);
                        if (btnLogin != null) {
                            // The root is cast before the group lookup, so a root that is not a
                            // ConstraintLayout fails with ClassCastException rather than the
                            // missing-view message.
                            ConstraintLayout root = (ConstraintLayout) layout;
                            btnId = R.id.spay_valid_data_group;
                            Group validDataGroup = (Group) ViewBindings.findChildViewById(layout, btnId);
                            if (validDataGroup != null) {
                                return new DivaricationBinding(root, actvSubtitle, actvTitle, ivCloseBtn, btnChangeUser, btnLogin, validDataGroup);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name.
        String missingId = layout.getResources().getResourceName(btnId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onThemeChanged() {
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        DivaricationBinding binding = (DivaricationBinding) b;
        // Only the text views and buttons get a theme call; the close icon and the group are left
        // as they are.
        binding.title.onThemeChanged();
        binding.subtitle.onThemeChanged();
        binding.loginButton.onThemeChanged();
        binding.changeUserButton.onThemeChanged();
    }

    @Override
    public final Class getViewModelClass() {
        return SPayViewModel.class;
    }

    @Override
    public final void observeData() {
        // Listeners carry this fragment and a tag: 0 for login, 1 for change user, 2 for close.
        // binding is re-read and null-checked before each one.
        ViewBinding b = this.binding;
        if (b == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((DivaricationBinding) b).loginButton.setOnClickListener(new DivaricationClickListener(this, 0));
        ViewBinding b1 = this.binding;
        if (b1 == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((DivaricationBinding) b1).changeUserButton.setOnClickListener(new DivaricationClickListener(this, 1));
        ViewBinding b2 = this.binding;
        if (b2 == null) {
            throw MissingBindingException.INSTANCE;
        }
        ((DivaricationBinding) b2).closeButton.setOnClickListener(new DivaricationClickListener(this, 2));
    }

    @Override
    public final void injectDependencies() {
        DependencyGraph dependencyGraph = SdkComponentHolder.dependencyGraph;
        // With no graph yet, both fields keep their previous values and no error is raised.
        if (dependencyGraph != null) {
            SdkComponent sdkComponent = dependencyGraph.component;
            // Both provider results are cast, so a provider yielding another type fails here with
            // ClassCastException.
            this.navigator = (CardSink) sdkComponent.apiClientProvider.get();
            this.coordinator = (SPayDataContract) sdkComponent.tokenProvider.get();
        }
    }

    @Override
    public final void setupViews() {
        // Collect the view model state while the fragment is at least started
        kotlinx.coroutines.flow.Flow uiState = ((SPayViewModel) getViewModel()).getState();
        Lifecycle.State state = Lifecycle.State.STARTED;
        // Launched on the fragment's lifecycle scope with an empty context and default start, so
        // it is scheduled at once and cancelled with that scope.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LifecycleCollector(this, state, uiState, null, this, 24));
    }
}
