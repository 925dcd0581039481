// Stand-in for the graph library the view code is built on: a realizer component type (a type only).
package n.i.n;

public interface S {
}
