/*
 * Supplies one of two things for a VideoActivity, chosen by type: type 0 builds a new ExoPlayer on
 * the activity, and any other type reads the CdnVideoPreview passed in the launching intent under
 * "extra_preview", which is null if the intent carries none.
 */
package app.ui.player;

import android.app.Activity;

import androidx.media3.exoplayer.ExoPlayer;

import com.cyroren.pz.ui.item_details.video.VideoActivity;
import com.cyroren.pz.valueobject.CdnVideoPreview;

import kotlin.jvm.functions.Function0;

public final class VideoComponentFactory implements Function0 {
    public final int type;
    public final VideoActivity activity;

    public VideoComponentFactory(VideoActivity videoActivity, int n) {
        this.type = n;
        this.activity = videoActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.type) {
            default: {
                return (CdnVideoPreview)activity.getIntent().getParcelableExtra("extra_preview");
            }
            case 0: 
        }
        return new ExoPlayer.Builder(activity).build();
    }
}
