package io.jaldafen.android.presentation.mvp.bottom_sheets

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the Carrot quest support chat SDK's MessageActionsBottomSheetActivity (the sheet of
 * actions on a chat message), which no registry here serves. The stand-in SDK opens no chat, so
 * this sheet is never shown; the tree's code only starts and finishes it.
 */
open class MessageActionsBottomSheetActivity : AppCompatActivity()
