// Stand-in for a media library's seek map.
package I0;

public interface A_2 {}
