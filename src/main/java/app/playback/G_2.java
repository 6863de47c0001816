package app.playback;

/** A media period. */
public interface G_2 {}
