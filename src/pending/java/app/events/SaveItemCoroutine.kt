package app.events

import com.cyroren.pz.valueobject.ItemDescription

/** Builds the description from the form fields and hands it to the view model. */
suspend fun saveItemCoroutine(fragment: ItemAddDescriptionFragment) {
    fragment.viewModel.value.feedbackChannel.send(
        ItemDescription(
            id = fragment.arguments?.getLong("args_item_id") ?: -1L,
            uuid = fragment.uuid,
            email = fragment.viewBinding.emailInput.text.toString(),
            description = fragment.viewBinding.descriptionInput.text.toString()
        )
    )
}
