/*
 * On any property change, detaches the editor's graph listener from the old graph and cancels the
 * edit in progress.
 */
package app.graph.render;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditorChangeListener implements PropertyChangeListener {
    private final GraphCellEditor editor;

    EditorChangeListener(GraphCellEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // Clearing the stored listener keeps it from being removed twice. Editing is cancelled for
        // every event, whether or not a graph was replaced.
        if (GraphCellEditor.getGraphListener(this.editor) != null && propertyChangeEvent.getOldValue() instanceof ViewGraph) {
            ((ViewGraph) propertyChangeEvent.getOldValue()).removeGraphListener(GraphCellEditor.getGraphListener(this.editor));
            GraphCellEditor.setGraphListener(this.editor, null);
        }

        this.editor.cancelEditing();
    }
}
