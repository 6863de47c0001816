// Stand-in for a media library's DRM session.
package org.maplibre.android.location;

public interface u_2 {
    void t(Object eventDispatcher);
}
