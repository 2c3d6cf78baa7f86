package app.player2

import android.net.Uri
import android.webkit.WebSettings
import app.player.PlayerOptions
import com.cyroren.pz.R
import com.google.crypto.tink.internal.j0_2
import di.TransitionEndCallback
import okhttp3.internal.platform.Platform
import app.payment.BooleanHolder
import player.events.YouTubePlayerBridge
import spay.sdk.RedirectActivity
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Deferred action selected by [kind]: 0 sets up the player web view, 1 forwards a payment
 * redirect to the activity, other values log a message in sandbox stages.
 */
class PlayerSetupAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val webView = (first as YouTubePlayerOwner).youTubePlayer
                webView.transitionEndCallback = TransitionEndCallback(this, 4)
                // A null third argument falls back to the default options.
                val playerOptions = third as PlayerOptions? ?: PlayerOptions.DEFAULT
                webView.settings.apply {
                    javaScriptEnabled = true
                    // Lets media start without a user tap inside the web view.
                    setMediaPlaybackRequiresUserGesture(false)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                val bridge: YouTubePlayerBridge = YouTubePlayerBridge(webView)
                // Page scripts reach this object as window.YouTubePlayerBridge.
                webView.addJavascriptInterface(bridge, "YouTubePlayerBridge")
                val stream = webView.resources.openRawResource(R.raw.ayp_youtube_player)
                // Each line is kept with a trailing newline. Any read error becomes a
                // RuntimeException, and the stream is closed either way.
                var response = try {
                    BufferedReader(
                        InputStreamReader(
                            stream,
                            "utf-8"
                        )
                    ).useLines { lines ->
                        val sb: StringBuilder = StringBuilder()
                        lines.forEach { line -> sb.append(line).append("\n") }
                        sb.toString()
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Can't parse HTML file.")
                } finally {
                    stream.close()
                }
                val injectedPlayerVars = playerOptions.toString()
                // The placeholder in the bundled HTML is replaced with the options' string form.
                response =
                    response.replace("<<injectedPlayerVars>>", injectedPlayerVars)
                val html: String = response
                // The options' origin field becomes the base URL, so the page runs under that
                // origin.
                webView.loadDataWithBaseURL(
                    playerOptions.json.getString("origin"), html, "text/html", "utf-8", null
                )
                webView.webChromeClient = PlayerChromeClient()
            }

            1 -> {
                val data = first as Uri
                val url = data.toString()
                val scheme = "spaysdk://payment"
                // Case-insensitive prefix match. Other URIs are ignored.
                val matches = url.startsWith(scheme, ignoreCase = true)
                if (matches) {
                    (third as RedirectActivity).viewModel.handleRedirect(data)
                }
            }

            else -> {
                val configuration = (first as j0_2).a as BooleanHolder
                val enabled = second as SPaySdkInitConfig
                val isEnabled = configuration.value
                // Logs only when the holder value is false, logging is enabled in the config, and
                // the stage is one of the two sandbox stages.
                if (!isEnabled && enabled.enableLogging) {
                    val sandboxEnabled =
                        if (enabled.stage !== SPayStage.SandboxRealBankApp && enabled.stage !== SPayStage.SandBoxWithoutBankApp) false else true
                    if (sandboxEnabled) {
                        Platform.Companion.get().log(third as String)
                    }
                }
            }
        }
    }
}
