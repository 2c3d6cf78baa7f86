/*
 * Serves as a single no-argument lambda for many unrelated owners. The kind given at construction
 * picks one branch, which casts source to the type that branch expects and builds or fetches one
 * value: an inflated view or binding, a view-model factory or provider, a descriptor, a
 * preferences file, an adapter or a plain number. A source of the wrong type fails with
 * ClassCastException only when the lambda is invoked, not when it is built. Kinds 11, 16 and 17
 * return Unit after running an action.
 */
package app.pin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.viewbinding.ViewBindings
import app.actions.ActionHandler
import app.assisted.AssistedFragment
import app.clickstream.ToggleStorage
import app.databinding.PinPriceBinding
import app.factoryhost.FactoryHost
import app.factoryscreen.FactoryScreen
import app.holders.LazyHolder
import app.lambdas.BuilderAction
import app.map.ClusterMapFragment
import app.map.MapViewModelFragment
import app.markers.PriceMarkerFactory
import app.measure.MeasureState
import app.payment.PaymentLinkFragment
import app.pinviews.PinViewInflater
import app.providerhost.ProviderHost
import app.providerowner.ProviderOwner
import app.providerscreen.ProviderScreen
import app.sdkinject.SdkInjector
import app.sdkstate.SdkState
import app.sdkui.SdkView
import app.selection.SelectableAdapter
import app.section.SelectionMode
import app.home2.TabsAdapter
import app.tabs.TabsFragment
import app.values.HeldValue
import com.cyroren.pz.R
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity
import com.cyroren.pz.ui.splash.SplashActivity
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import com.google.android.material.textview.MaterialTextView
import app.dispatch.g_2
import app.dispatch.h_2
import app.dispatch.i_2
import on.n0_2
import on.o0_2

// Produces the value selected by kind from the given source.
class LazyProvider(val source: Any?, val kind: Int) : () -> Any?{
    override fun invoke(): Any?{
        when(kind){
            0 -> {
                val factory = source as ClusterViewFactory;
                // With a null parent and attachToRoot false, the root comes back detached and its
                // XML layout params are ignored; the cast requires the layout's root to be a
                // TextView.
                val view = LayoutInflater.from(factory.context).inflate(R.layout.layout_cluster, null, false);
                return view as TextView;
            }
            1 -> {
                val fragment = source as TabsFragment;
                // Each call makes a new single-choice adapter, with the fragment's tab listener
                // set before it is returned.
                val item: SelectableAdapter = TabsAdapter(SelectionMode.SINGLE_CHOICE);
                item.clickListener = fragment.tabClickListener;
                return item;
            }
            2 -> {
                return (source as ProviderScreen).viewModelProvider;
            }
            3 -> {
                return (source as FactoryScreen).viewModelFactory;
            }
            4 -> {
                return (source as ProviderHost).viewModelProvider;
            }
            5 -> {
				return (source as FactoryHost).viewModelFactory
			}
			6 -> {
				return (source as ProviderOwner).viewModelProvider
			}
			7 -> {
                val serializer = source as kn.d_2<*>;
                val builder = BuilderAction(serializer, 26);
                val descriptor = og.g_2.d("kotlinx.serialization.Polymorphic", mn.c.b, arrayOf<g_2>(), builder);
                // Unlike kind 8, the result of d is not returned alone; it is combined with the
                // serializer's a field.
                val baseClass = serializer.a;
                return mn.b_2(descriptor, baseClass);
            }
            8 -> {
                val serializer = source as kn.f_2<*>;
				val builder = kn.e_2(serializer, 0);
                return og.g_2.d("platform.mobile.clickstream.models.network.RequestBean", mn.c.c, arrayOf<g_2>(), builder);
            }
            9 -> {
                return (source as AddressSuggestsActivity).viewModelFactory
            }
            10 -> {
                return (source as SplashActivity).viewModelFactory
            }
            11 -> {
                val view = source as SdkView;
                // Fails with IllegalStateException before any injection when the SDK component has
                // not been set.
                val component = SdkState.component
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.");
                SdkInjector.inject(view, component.dependencies());
                return Unit;
            }
            12 -> {
                val descriptor = source as i_2;
                return o0_2.d(descriptor, descriptor.k);
            }
            13 -> {
                val inflater = source as PinViewInflater;
                val view = LayoutInflater.from(inflater.context).inflate(R.layout.item_order_check_pin, null, false);
                return view as View;
            }
            14 -> {
                val factory = source as PriceMarkerFactory;
                val view = LayoutInflater.from(factory.context as Context).inflate(R.layout.pin_price, null, false);
				// i tracks the ID being looked up, so the error names the first missing child:
				// pole if it is absent, otherwise text.
				var i: Int = R.id.pole;
                val poleImageView: ImageView? = ViewBindings.findChildViewById(view, R.id.pole);
                if (poleImageView != null) {
                    // The text ID comes from androidx.media's R class; the binding is built only
                    // when both children are found.
                    i = androidx.media.R.id.text;
                    val textView: MaterialTextView? = ViewBindings.findChildViewById(view, androidx.media.R.id.text);
                    if (textView != null) {
                        return PinPriceBinding(view as LinearLayout, poleImageView, textView);
                    }
                }
				val missingId = view.getResources().getResourceName(i);
				throw NullPointerException("Missing required view with ID: ".plus(missingId));
			}
            15 -> {
                val fragment = source as AssistedFragment;
                // A new instance is created from the fragment and its arguments, which may be
                // null, on each call.
                return fragment.abstractFactory.create(fragment, fragment.arguments);
            }
            // Kinds 16 and 17 run the same action.
            16 -> {
                (source as ActionHandler).handle();
                return Unit;
            }
            17 -> {
                (source as ActionHandler).handle();
                return Unit;
            }
            18 -> {
                val serializer = source as n0_2<*>;
                return og.g_2.d("kotlin.Unit", mn.l_2.e, arrayOf<g_2>(), h_2(serializer, 3));
            }
            19 -> {
				return QrOrderActivity.resolveOrder(source as QrOrderActivity)
            }
            20 -> {
                val fragment = source as ClusterMapFragment;
                // requireContext throws if the fragment is not attached, so this kind must be
                // invoked only after attachment.
                return ClusterViewFactory(fragment.requireContext());
            }
            21 -> {
                val inflater = source as PinViewInflater;
                val view = LayoutInflater.from(inflater.context).inflate(R.layout.item_pin, null, false);
                return view as View;
            }
            22 -> {
                val fragment = source as MapViewModelFragment;
                return fragment.abstractFactory.create(fragment, fragment.arguments);
            }
            23 -> {
                val toggleStorage = source as ToggleStorage;
                // Mode 0 is Context.MODE_PRIVATE, and the file name is fixed, so each call opens
                // the same preferences file.
                return toggleStorage.context.getSharedPreferences("ClkstrTogglePrefs", 0);
            }
            24 -> {
                val holder = source as LazyHolder;
                // The cast fails unless lazyValue holds a HeldValue.
                return holder.lazyValue.value as HeldValue;
            }
            25 -> return (source as StoresFavHelpActivity).viewModelProvider;
            26 -> return (source as List<*>).size;
            // Reads the animatable's value once as a Float, so later animation steps are not
            // reflected in the result.
            27 -> return ((source as Animatable<*,*>).value as Number).toFloat();
            28 -> return MeasureState.resolve(source as MeasureState);
            else -> {
                val paymentFragment = source as PaymentLinkFragment;
                val bundle = paymentFragment.arguments;
                var paymentLink: String? = null;
                if (bundle != null) {
                    paymentLink = bundle.getString("payment_link");
                }
                return paymentLink ?: "";
            }
		}
	}
}
