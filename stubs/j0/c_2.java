// Stand-in for a media library's value.
package j0;

public class c_2 {}
