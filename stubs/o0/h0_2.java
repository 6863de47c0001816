// Stand-in for a media library's renderer.
package o0;

public interface h0_2 {}
