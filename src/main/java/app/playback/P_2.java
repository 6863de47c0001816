package app.playback;

/** Listener for a media source's events. */
public interface P_2 {}
