package app.playback;

/** Identifies a media period. */
public class H_2 {}
