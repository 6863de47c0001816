// Stand-in for a media library's value.
package c1;

public class t_2 {}
