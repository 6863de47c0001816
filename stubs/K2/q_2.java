// Stand-in for a JSON library's object constructor.
package K2;

public interface q_2 {
    Object e();
}
