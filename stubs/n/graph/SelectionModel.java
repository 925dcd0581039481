// Stand-in for the graph library the view code is built on: a selection (a type only).
package n.graph;

public interface SelectionModel {
}
