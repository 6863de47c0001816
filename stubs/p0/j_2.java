// Stand-in for a media library's value.
package p0;

public class j_2 {}
