// Stand-in for a media library's event dispatcher.
package M1;

public class g_2 {}
