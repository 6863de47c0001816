// Stand-in for a library's value holder: h is handed the value f.
package M1;

public abstract class e {
    public Object f;

    public abstract void h(Object value);
}
