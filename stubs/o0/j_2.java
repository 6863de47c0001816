// Stand-in for a media library's value.
package o0;

public class j_2 {}
