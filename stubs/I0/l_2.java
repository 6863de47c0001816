// Stand-in for a media library's extractors factory.
package I0;

public interface l_2 {}
