// Stand-in for a media library's allocator.
package E0;

public interface e {}
