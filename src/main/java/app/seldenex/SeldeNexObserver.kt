/*
 * Applies view model data to the bonus card screen, and kind picks the handler. Kind 0 takes a
 * client Resource, fills the card section and shows it only when the barcode is non-empty. Kind 1
 * takes the city and switches bonus display. Any other kind takes the history Resource and drives
 * the state section, the list background and the history adapter. Kinds 0 and 2 need non-null
 * input, because status is read with !!.
 */
package app.seldenex

import androidx.core.content.ContextCompat
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource

/**
 * Обработчик данных экрана бонусной карты: клиент (0), город (1), история (остальное)
 */
class SeldeNexObserver(private val fragment: SeldeNexDialog, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(o1: Any?) {
        when (kind) {
            0 -> run {
                val resource = o1 as Resource<Client>?
                when (resource!!.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.seldeNexSection.setItem(resource.data)
                        // A missing or empty barcode gives false, so the card section stays
                        // hidden.
                        fragment.seldeNexSection.setShown(resource.data?.barcode?.isEmpty()?.not() ?: false, false)
                    }
                    Resource.Status.ERROR -> {
                        resource.error?.let {
                            UiUtils.showErrorDialogWithCallback(it, fragment.requireContext())
                        }
                    }
                }
            }
            1 -> run {
                val showProgram = (o1 as City?)?.isShowBonusProgram ?: false
                // The card reads this flag only when it is bound, so the card changes on its next
                // bind, while the program link is shown or hidden right away.
                fragment.seldeNexSection.showBonusesFlag = showProgram
                fragment.bonusProgressSection.value.setShown(showProgram, false)
            }
            else -> run {
                val item = o1 as Resource<List<Any?>>?
                when (item!!.status) {
                    Resource.Status.LOADING -> {
                        // During loading the state section shows its empty state.
                        fragment.cardSectionProvider.value.showEmpty()
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.cardSectionProvider.value.hide()
                        // Null data counts as an empty history: gray background, history section
                        // hidden and an empty list submitted.
                        val history = item.data ?: emptyList()
                        // Цвет фона списка
                        fragment.viewBinding.list
                                .setBackgroundColor(
                                        ContextCompat.getColor(fragment.requireContext(), if (history.isEmpty()) R.color.gray_background else R.color.white))
                        // Показать список если есть история покупок
                        fragment.historySection.value.setShown(history.isNotEmpty(), false)
                        fragment.infoSection.value.submitList(history, null)
                    }
                    Resource.Status.ERROR -> {
                        fragment.cardSectionProvider.value.hide()
                        // The error text is null when the resource carries no error.
                        fragment.cardSectionProvider.value.showError(item.error?.let { UiUtils.getErrorDescription(it, fragment.requireContext()) })
                    }
                }
            }
        }
    }
}
