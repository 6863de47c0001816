// Stand-in for a media library's renderers factory.
package o0;

public interface l0_2 {
    h0_2[] z(android.os.Handler handler, A_2 videoListener, A_2 audioListener, A_2 textOutput, A_2 metadataOutput);
}
