// Stand-in for a media library's value.
package E0;

public class a_2 {}
