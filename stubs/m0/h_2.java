// Stand-in for a media library's data source.
package m0;

public interface h_2 {}
