// Stand-in for a media library's timeline.
package h0;

public abstract class O_2 {}
