/*
 * Stand-in for BasePreloadManager's private error step (R8 BasePreloadManager.d, merged into
 * androidx.car.app.utils.SwitchRunnable kind 6): the manager keeps its listeners and its advance to
 * the next source private, so the step goes through its protected onPreloadError, which runs the
 * same step on the manager's handler. In the library's package to reach the protected method.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

public final class PreloadSteps {
    private PreloadSteps() {
    }

    public static void d(BasePreloadManager<?, ?> manager, PreloadException error, MediaSource mediaSource) {
        manager.onPreloadError(error, mediaSource);
    }
}
