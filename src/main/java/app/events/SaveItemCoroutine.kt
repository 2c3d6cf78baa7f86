package app.events

import com.cyroren.pz.valueobject.ItemDescription

/** Builds the description from the form fields and hands it to the view model. */
suspend fun saveItemCoroutine(fragment: ItemAddDescriptionFragment) {
    fragment.viewModel.feedbackChannel.emit(
        ItemDescription(
            itemId = fragment.arguments?.getLong("args_item_id") ?: -1L,
            uuid = fragment.itemUuid,
            email = fragment.viewBinding.email.text.toString(),
            message = fragment.viewBinding.message.text.toString()
        )
    )
}
