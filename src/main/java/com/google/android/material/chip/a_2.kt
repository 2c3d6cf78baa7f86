package com.google.android.material.chip

import android.app.Dialog
import android.content.Intent
import android.widget.CompoundButton
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity

/**
 * The item screens' check-box listeners R8 gathered under this name, by [kind] ([owner] is the
 * screen): 2 the specials list's and 6 the favourite items list's favourite-stores box. Checked
 * while no favourite store is set, the box opens the favourite stores help, whose result (the
 * screen's callback 0) offers the store choice or turns the box back off; otherwise kind 2 records
 * the filter in its view model. 4 the catalog list's favourite-stores box: checked while no
 * favourite store is set, it shows the screen's store-choice dialog (FragmentValueSupplier 7:
 * choose, which opens the store chooser, or cancel, which turns the box back off); otherwise it
 * records the filter in the view model's hasStores. Kind 7 (the BNPL order's agreement box) is not
 * written: its view model, BnplOrderViewModel, is declared nowhere; it throws.
 */
class a_2(private val owner: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val fragment = owner as app.offers.OffersSpecialsFragment
                val viewModel = fragment.sectionViewModel()
                if (isChecked && viewModel.storesFlow.value.isEmpty()) {
                    fragment.sortLauncher.launch(Intent(fragment.requireActivity(), StoresFavHelpActivity::class.java))
                } else {
                    viewModel.filterActive.value = isChecked
                }
            }
            4 -> {
                val fragment = owner as app.items.viewmodel.ItemsFragment
                val viewModel = fragment.sectionViewModel()
                if (isChecked && viewModel.storeState.value.isEmpty()) {
                    (app.items.viewmodel.FragmentValueSupplier(fragment, 7).invoke() as Dialog).show()
                } else {
                    viewModel.hasStores.value = isChecked
                }
            }
            6 -> {
                val fragment = owner as app.items2.ItemsFragment
                val hasStores = (fragment.sectionViewModel.parametersState.value as List<*>).isNotEmpty()
                if (isChecked && !hasStores) {
                    fragment.sortResultLauncher.launch(Intent(fragment.requireActivity(), StoresFavHelpActivity::class.java))
                }
            }
            else -> throw IllegalArgumentException("check-box listener kind $kind is not written")
        }
    }
}
