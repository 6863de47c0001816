// Stand-in for the sign-in library's availability callback.
package N;

public class c_2 {}
