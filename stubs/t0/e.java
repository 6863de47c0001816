// Stand-in for a media library's DRM event listener.
package t0;

public interface e {}
