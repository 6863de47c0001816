// Stand-in for a media library's value.
package h0;

public class t_2 {}
