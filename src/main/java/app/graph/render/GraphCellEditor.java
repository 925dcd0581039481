/*
 * startEditing registers two listeners: one on the edited graph, and one on the view's "graph"
 * property. cancelEditing removes whichever of them are still set. isEditing reports whether the
 * view is still held, so either listener firing ends the edit.
 */
package app.graph.render;

/**
 * Edits in a GraphView. The edit is cancelled when the edited graph changes or when the view's
 * graph is replaced.
 */
public class GraphCellEditor {
    private GraphView view;
    private ViewGraph graph;
    private GraphListener graphListener;
    private EditorChangeListener changeListener;

    public void startEditing(GraphView view) {
        this.view = view;
        this.graph = view.getGraph();
        this.graphListener = new GraphListener() {
            public void graphChanged() {
                cancelEditing();
            }
        };
        this.graph.addGraphListener(this.graphListener);
        this.changeListener = new EditorChangeListener(this);
        view.addPropertyChangeListener("graph", this.changeListener);
    }

    // Removes the listeners still registered and ends the edit.
    public void cancelEditing() {
        // The null checks make a second cancel, or a cancel without a start, do nothing.
        if (this.view != null) {
            this.view.removePropertyChangeListener("graph", this.changeListener);
            this.view = null;
        }
        if (this.graphListener != null) {
            // The graph field itself stays set; only the listener reference is cleared, and that
            // reference is what getGraphListener exposes.
            this.graph.removeGraphListener(this.graphListener);
            this.graphListener = null;
        }
    }

    public boolean isEditing() {
        // The view is held from startEditing until the edit ends.
        return this.view != null;
    }

    /**
     * Static accessors for same-package code; the editor test uses the getter to check that
     * cancelling cleared the listener.
     */
    static GraphListener getGraphListener(GraphCellEditor editor) {
        return editor.graphListener;
    }

    static void setGraphListener(GraphCellEditor editor, GraphListener listener) {
        editor.graphListener = listener;
    }
}
