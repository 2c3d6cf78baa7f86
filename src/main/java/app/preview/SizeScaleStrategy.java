/*
 * Rates and places a candidate preview size against a wanted size: score and cropRect each
 * dispatch on mode to a matching private pair, and any mode other than 0 or 1 takes the mode-2
 * path. Larger scores mean a better match, and a candidate with a non-positive side scores 0.
 */
package app.preview;

import android.graphics.Rect;
import android.util.Log;

import app.camera.EmptyStateUpdate;

public final class SizeScaleStrategy extends ScaleStrategy {
    public final int mode;
    // mode: 0 = scale to cover and crop, 1 = scale to fit, 2 = no scaling
    public SizeScaleStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final float score(EmptyStateUpdate size, EmptyStateUpdate realWant) {
        switch (mode) {
            case 0:
                return score0(size, realWant);
            case 1:
                return score1(size, realWant);
            default:
                return score2(size, realWant);
        }
    }

    @Override
    public final Rect cropRect(EmptyStateUpdate size, EmptyStateUpdate realWant) {
        switch (mode) {
            case 0:
                return cropRect0(size, realWant);
            case 1:
                return cropRect1(size, realWant);
            default:
                return cropRect2(size, realWant);
        }
    }
    private float score0(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        if (size.width <= 0 || size.height <= 0) return 0f;
        EmptyStateUpdate scaled = size.scaleToCover(realWant);

        // penalty for scaling away from the preview's own size
        float factorLoss = (float) scaled.width / size.width;
        // Upscaling is penalised by raising the inverse ratio to 1.1: 640 wide scaled to 1280
        // gives (1/2)^1.1 ≈ 0.47, while shrinking keeps the plain ratio.
        if ((float) scaled.width / size.width > 1) {
            factorLoss = (float) Math.pow((1f / ((float) scaled.width / size.width)), 1.1);
        }
        // perc sums the scaled-to-wanted ratio on each axis and is 2 for an exact match, so such a
        // match scores factorLoss / 4.
        float perc = (float) scaled.width / realWant.width + (float) scaled.height / realWant.height;
        return 1f / perc / perc * factorLoss;
    }
    private Rect cropRect0(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        // Center the scaled preview over the wanted area
        EmptyStateUpdate scaled = size.scaleToCover(realWant);
        Log.i("h", "Preview: " + size + "; Scaled: " + scaled + "; Want: " + realWant);
        // Halving the overhang centres the image: scaled 1200x900 over 1000x800 gives Rect(-100,
        // -50, 1100, 850), as large as the scaled image.
        int left = (scaled.width - realWant.width) / 2;
        int top = (scaled.height - realWant.height) / 2;
        int right = scaled.width - left;
        int bottom = scaled.height - top;
        return new Rect(-left, -top, right, bottom);
    }
    private float score1(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        if (size.width <= 0 || size.height <= 0) return 0f;
        EmptyStateUpdate scaled = size.scaleToFit(realWant);


        // penalty for scaling away from the preview's own size
        float factorLoss = (float) scaled.width * 1 / size.width;
        if ((float) scaled.width * 1 / size.width > 1) {
            factorLoss = (float) Math.pow((1f / ((float) scaled.width * 1 / size.width)), 1.1);
        }
        // perc is wanted area over scaled area and the score divides by its cube: 800x600 fitted
        // to 1000x800 gives perc ≈ 1.67, about 0.22 × factorLoss.
        float perc = (realWant.height * 1f / scaled.height)*(realWant.width * 1f / scaled.width);
        return 1f / perc / perc / perc * factorLoss;
    }
    private Rect cropRect1(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        EmptyStateUpdate scaled = size.scaleToFit(realWant);
        Log.i("h", "Preview: " + size + "; Scaled: " + scaled + "; Want: " + realWant);
        // A smaller fitted image makes the offsets negative, so the rect is inset: 800x600 in
        // 1000x800 gives Rect(100, 100, 900, 700).
        int left = (scaled.width - realWant.width) / 2;
        int top = (scaled.height - realWant.height) / 2;
        int right = scaled.width - left;
        int bottom = scaled.height - top;
        return new Rect(-left, -top, right, bottom);
    }
    private float score2(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        int widthActual = size.width, heightActual = size.height;
        if (widthActual <= 0 || heightActual <= 0) return 0f;
        int widthWant = realWant.width, heightWant = realWant.height;

        float percWidth = 1f * widthActual / widthWant;
        // Each axis ratio is folded to at least 1, so twice too large and twice too small count
        // alike.
        if (percWidth < 1) percWidth = 1f / percWidth;
        float percHeight = 1f * heightActual / heightWant;
        if (percHeight < 1) percHeight = 1f / percHeight;

        // A 1920x1080 candidate for 1280x720 gives 1.5 per axis, so factorZoom ≈ 0.44.
        float factorZoom = 1f / percWidth / percHeight;

        float preFactorRatio = 1f * widthActual / heightActual;
        float wantFactorRatio = 1f * widthWant / heightWant;
        float factorRatio = preFactorRatio / wantFactorRatio;
        if (factorRatio < 1f) factorRatio = 1f / factorRatio;
        // The folded aspect mismatch is cubed and inverted, so a 2x mismatch cuts the score to
        // 1/8.
        factorRatio = 1f / factorRatio / factorRatio / factorRatio;

        return factorRatio * factorZoom;
    }
    private Rect cropRect2(EmptyStateUpdate size,EmptyStateUpdate realWant) {
        // Without scaling the rect is the wanted size at the origin, whatever the candidate.
        return new Rect(0, 0, realWant.width, realWant.height);
    }
}
