package io.jaldafen.android.presentation.container

import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for the Carrot quest support chat SDK's SdkContainerActivity (the activity that holds
 * the SDK's chat screens), which no registry here serves. The stand-in SDK opens no chat screen
 * (app.lifecycle.AppContainer.openChat), so this activity is never started; the class stands so
 * that the tree's code that checks for it or reads its view-model store compiles.
 */
open class SdkContainerActivity : AppCompatActivity()
