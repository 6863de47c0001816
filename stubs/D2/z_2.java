// Stand-in for a media library's cue output.
package D2;

public interface z_2 {
    void a(f1.a_2 cues);
}
