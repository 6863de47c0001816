package app.extras;

/**
 * {@link CreationExtras} filled from other extras when created.
 */
public final class MutableCreationExtras extends CreationExtras {

  /**
   * Create mutable creation extras filled with given initial values.
   *
   * @param initialExtras values to initialize this mutable set with.
   */
  public MutableCreationExtras(CreationExtras initialExtras) {
    // The entries are copied once, so later changes to initialExtras do not show up here.
    extras.putAll(initialExtras.extras);
  }

  /**
   * Create mutable creation extras filled from {@link Empty#INSTANCE}; the argument is not used.
   */
  public MutableCreationExtras(int ignored) {
    this(Empty.INSTANCE);
  }
}
