/*
 * One shared instance exists, because the constructor is private.
 */
package app.extras;

/** {@link CreationExtras} holding no entries. */
public final class Empty extends CreationExtras {

  public static final Empty INSTANCE = new Empty();

  private Empty() {}
}
