// Stand-in for a media library's transfer listener.
package m0;

public interface A_2 {}
