// Stand-in for the sign-in library's sign-in callback.
package N;

public class e {}
