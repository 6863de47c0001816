// Stand-in for a media library's extractor input.
package I0;

public interface p_2 {}
