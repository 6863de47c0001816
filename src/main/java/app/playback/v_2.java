package app.playback;

/** A source of several windows. */
public abstract class v_2 extends a_2 {}
