// Stand-in for media3's HLS extension (androidx.media3:media3-exoplayer-hls), which is not served here. Only the
// member the project names: the error HLS reports when a sample queue cannot be mapped to a track.
package androidx.media3.exoplayer.hls;

import java.io.IOException;

public final class SampleQueueMappingException extends IOException {
    public SampleQueueMappingException(String mimeType) {
        super("Unable to bind a sample queue to TrackGroup with MIME type " + mimeType + ".");
    }
}
