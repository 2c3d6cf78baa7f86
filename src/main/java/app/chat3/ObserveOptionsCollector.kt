package app.chat3

import app.messages.MessageStore

// Collects the store flow selected by flowIndex into the view model; the flows never complete.
internal suspend fun ObserveOptionsCollector(viewModel: PlaybackViewModel, messageStore: MessageStore, flowIndex: Int) {
    // Any index outside 0–2 collects responses; each collector gets the index of its own flow.
    when (flowIndex) {
        0 -> messageStore.addedMessages.collect(NotificationPermissionFragment(viewModel, 0))
        1 -> messageStore.removedMessages.collect(NotificationPermissionFragment(viewModel, 1))
        2 -> messageStore.state.collect(NotificationPermissionFragment(viewModel, 2))
        else -> messageStore.responses.collect(NotificationPermissionFragment(viewModel, 3))
    }
}
