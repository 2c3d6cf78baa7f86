/*
 * Stand-in for the media library's sample source that R8 merged under this name
 * (app.inject.provider.AnalyticsBridge keeps it beside a 768-sample buffer, classId 8). No file in
 * the tree builds that role or reads the source, so no member of it is known.
 */
package app.media;

public interface BufferSource {
}
