/*
 * Shows the user's profile screen: it inflates the layout into a binding, fills mail, name, phone
 * and photo from the view model's user flow, and sends pay and quit taps to navigation. A second
 * flow passes each profile's OTP length to the coordinator. imageLoader is lateinit, so
 * injectDependencies must have set it before the user collector first emits, or that access
 * throws. onStart and onStop send START and STOP events to the view model.
 */
package app.payment

import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.search.TransformingFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class UserProfileFragment : BaseBindingFragment2<UserProfileViewModel, SpayLayoutUserProfileBinding>() {

    /** The SDK's image loader, which its graph hands the screen on injection. */
    lateinit var imageLoader: ResourceProvider

    override fun getViewModelClass(): Class<UserProfileViewModel> = UserProfileViewModel::class.java

    /**
     * Inflates with no parent, then looks up each child in a fixed order, with id always naming
     * the child being looked up. A null lookup falls out of the nested ifs with id still naming
     * that child.
     */
    override fun createBinding(): SpayLayoutUserProfileBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_user_profile, null, false)
        // Every child is required; the id of the first missing one is reported.
        var id = R.id.spay_slup_aciv_info
        val infoIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (infoIcon != null) {
            id = R.id.spay_slup_actv_info
            val infoText = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (infoText != null) {
                id = R.id.spay_slup_cv_info
                val infoCard = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                if (infoCard != null) {
                    id = R.id.spay_slup_mb_btn_pay
                    val payButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                    if (payButton != null) {
                        id = R.id.spay_slup_mb_btn_quit
                        val quitButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (quitButton != null) {
                            id = R.id.spay_slup_siv_user_icon
                            val userPhoto = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                            if (userPhoto != null) {
                                id = R.id.spay_slup_tv_user_mail
                                val userMail = ViewBindings.findChildViewById<SPayTextView>(view, id)
                                if (userMail != null) {
                                    id = R.id.spay_slup_tv_user_name
                                    val userName = ViewBindings.findChildViewById<SPayTextView>(view, id)
                                    if (userName != null) {
                                        id = R.id.spay_slup_tv_user_phone
                                        val userPhone = ViewBindings.findChildViewById<SPayTextView>(view, id)
                                        if (userPhone != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with another root type throws ClassCastException
                                            // here.
                                            return SpayLayoutUserProfileBinding(
                                                view as ConstraintLayout,
                                                infoIcon,
                                                infoText,
                                                infoCard,
                                                payButton,
                                                quitButton,
                                                userPhoto,
                                                userMail,
                                                userName,
                                                userPhone,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing; for example, with no pay button, id is
        // spay_slup_mb_btn_pay and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onThemeChanged() {
        // Throws MissingBindingException when _binding is null.
        with(_binding ?: throw MissingBindingException) {
            infoText.onThemeChanged()
            userMail.onThemeChanged()
            userName.onThemeChanged()
            userPhone.onThemeChanged()
            quitButton.onThemeChanged()

            // Colours are resolved from resources again so the card stroke and icon tint follow
            // the current theme; the text views and quit button restyle themselves.
            infoCard.setStrokeColor(
                AppCompatResources.getColorStateList(infoCard.context, R.color.spay_info_border)
            )
            ImageViewCompat.setImageTintList(
                infoIcon,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.spay_user_profile_info_icon,
                    )
                )
            )
        }
    }

    override fun setupViews() {
        // requireContext throws if the fragment is not attached; the captured context is reused
        // for every image load.
        val context = requireContext()
        with(_binding ?: throw MissingBindingException) {
            val userFlow = TransformingFlow(viewModel.userFlow, 5)
            val state = Lifecycle.State.STARTED
            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED: repeatOnLifecycle
                // cancels it on stop and starts collecting again on the next start.
                repeatOnLifecycle(state) {
                    userFlow.collect { userData ->
                        userData as UserProfile
                        userMail.text = userData.email
                        userName.text = userData.name
                        userPhone.text = userData.phone

                        // The photo's current drawable serves as both loading and error
                        // placeholder, so a slow or failed load keeps the picture already shown.
                        imageLoader.loadImage(context, userPhoto) { builder ->
                            builder
                                .data(userData.imageUrl)
                                .loadingPlaceholder(userPhoto.drawable)
                                .errorPlaceholder(userPhoto.drawable)
                        }
                    }
                }
            }

            val profileFlow = TransformingFlow(viewModel.profileFlow, 5)
            lifecycleScope.launch {
                repeatOnLifecycle(state) {
                    // Each emission sets the OTP length on coordinator, which this cast expects to
                    // be a PaymentSdkSettings.
                    profileFlow.collect { profile ->
                        profile as ProfileSettings
                        (coordinator as PaymentSdkSettings).setOtpLength(profile.otpLength)
                    }
                }
            }
        }
    }

    /**
     * Calls observeData first to attach the button listeners, then applies the same stroke and
     * tint that onThemeChanged applies.
     */
    override fun setupListeners() {
        observeData()
        val binding = _binding ?: throw MissingBindingException

        binding.infoCard.setStrokeColor(
            AppCompatResources.getColorStateList(binding.infoCard.context, R.color.spay_info_border)
        )
        ImageViewCompat.setImageTintList(
            binding.infoIcon,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.spay_user_profile_info_icon
                )
            )
        )
    }

    override fun observeData() {
        // Each tap navigates with this fragment's NavController: quit to buyerContextFactory, pay
        // to queryPrefix.
        with(_binding ?: throw MissingBindingException) {
            quitButton.setOnClickListener {
                findNavController().navigate(buyerContextFactory)
            }
            payButton.setOnClickListener {
                findNavController().navigate(queryPrefix)
            }
        }
    }

    override fun injectDependencies() {
        val holder = GlobalExceptionHandler.dependencyGraph
        // With no dependency graph held, none of navigator, coordinator or imageLoader is
        // assigned.
        if (holder != null) {
            val graph = holder.component
            // Each cast throws ClassCastException if its provider returns another type.
            navigator = graph.apiClientProvider.get() as CardSink
            coordinator = graph.tokenProvider.get() as PaymentSdkSettings
            imageLoader = graph.createResourceProvider()
        }
    }

    override fun onStart() {
        super.onStart()
        // START is sent after the base onStart has run.
        viewModel.onEvent(ProfileEvent.START)
    }

    override fun onStop() {
        // STOP is sent before the base onStop, while the fragment is still started.
        viewModel.onEvent(ProfileEvent.STOP)
        super.onStop()
    }
}
