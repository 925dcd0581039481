/*
 * Checks both ways an edit can end, and that ending one unregisters the editor from both the view
 * and the graph.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GraphCellEditorTest {
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);
    private final GraphCellEditor editor = new GraphCellEditor();

    @Test
    void replacingTheViewsGraphEndsTheEditAndLeavesTheOldGraph() {
        editor.startEditing(view);
        assertTrue(editor.isEditing());

        view.setGraph(new ViewGraph());
        assertFalse(editor.isEditing());

        // startEditing now reads the view's new graph, so updating the old graph no longer reaches
        // the editor and the edit goes on.
        editor.startEditing(view);
        graph.update();
        assertTrue(editor.isEditing());
    }

    @Test
    void changeOfTheEditedGraphEndsTheEditAndUnregistersFromTheView() {
        editor.startEditing(view);

        graph.update();

        assertFalse(editor.isEditing());
        assertNull(GraphCellEditor.getGraphListener(editor));
        // Zero "graph" listeners shows that cancelEditing also removed the view listener, although
        // the edit ended through the graph.
        assertEquals(0, view.getPropertyChangeListeners("graph").length);
    }
}
